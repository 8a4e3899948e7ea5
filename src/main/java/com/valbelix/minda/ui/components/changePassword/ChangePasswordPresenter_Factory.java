/*
 * Builds ChangePasswordPresenter objects for Dagger from a Context and a ChangePasswordDomain. The
 * constructor and create just store two providers. get resolves them each time it is called and
 * passes the results straight to the presenter's constructor, while newInstance does the same with
 * values the caller supplies.
 */
package com.valbelix.minda.ui.components.changePassword;

import android.content.Context;

import com.valbelix.minda.domain.ChangePasswordDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangePasswordDomain> changePasswordDomainProvider;

  public ChangePasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<ChangePasswordDomain> changePasswordDomainProvider) {
    this.contextProvider = contextProvider;
    this.changePasswordDomainProvider = changePasswordDomainProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Nothing is cached here, so two get calls yield two presenters.
    return new ChangePasswordPresenter(contextProvider.get(), changePasswordDomainProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ChangePasswordDomain> changePasswordDomainProvider) {
    return new ChangePasswordPresenter_Factory(contextProvider, changePasswordDomainProvider);
  }

  public static ChangePasswordPresenter newInstance(Context context,
      ChangePasswordDomain changePasswordDomain) {
    return new ChangePasswordPresenter(context, changePasswordDomain);
  }
}
