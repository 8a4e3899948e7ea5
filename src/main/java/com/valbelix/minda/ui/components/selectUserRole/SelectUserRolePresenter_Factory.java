/*
 * Creates SelectUserRolePresenter objects from a Context. get asks the stored provider for a
 * Context each time and wraps it in a new presenter, so no presenter is cached here. newInstance
 * builds one from a Context the caller passes in.
 */
package com.valbelix.minda.ui.components.selectUserRole;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUserRolePresenter_Factory implements Factory<SelectUserRolePresenter> {
  private final Provider<Context> contextProvider;

  public SelectUserRolePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectUserRolePresenter get() {
    return new SelectUserRolePresenter(contextProvider.get());
  }

  public static SelectUserRolePresenter_Factory create(Provider<Context> contextProvider) {
    return new SelectUserRolePresenter_Factory(contextProvider);
  }

  public static SelectUserRolePresenter newInstance(Context context) {
    return new SelectUserRolePresenter(context);
  }
}
