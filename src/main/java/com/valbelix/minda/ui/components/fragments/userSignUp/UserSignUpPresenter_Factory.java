/*
 * Builds UserSignUpPresenter instances for Dagger: get() asks the stored Context provider for a
 * context each time and passes it to the presenter constructor, while newInstance does the same
 * with a context the caller already holds.
 */
package com.valbelix.minda.ui.components.fragments.userSignUp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignUpPresenter_Factory implements Factory<UserSignUpPresenter> {
  private final Provider<Context> contextProvider;

  public UserSignUpPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSignUpPresenter get() {
    return new UserSignUpPresenter(contextProvider.get());
  }

  public static UserSignUpPresenter_Factory create(Provider<Context> contextProvider) {
    return new UserSignUpPresenter_Factory(contextProvider);
  }

  public static UserSignUpPresenter newInstance(Context context) {
    return new UserSignUpPresenter(context);
  }
}
