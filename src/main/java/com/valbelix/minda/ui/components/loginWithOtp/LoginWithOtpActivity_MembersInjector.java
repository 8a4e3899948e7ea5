/*
 * Sets the loginWithOtpPresenter field of a LoginWithOtpActivity for Dagger. The stored Provider
 * is asked once per injectMembers call, and its value is handed to the static setter. Code holding
 * a presenter already can call that setter directly.
 */
package com.valbelix.minda.ui.components.loginWithOtp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithOtpActivity_MembersInjector
    implements MembersInjector<LoginWithOtpActivity> {
  private final Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider;

  public LoginWithOtpActivity_MembersInjector(
      Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider) {
    this.loginWithOtpPresenterProvider = loginWithOtpPresenterProvider;
  }

  public static MembersInjector<LoginWithOtpActivity> create(
      Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider) {
    return new LoginWithOtpActivity_MembersInjector(loginWithOtpPresenterProvider);
  }

  @Override
  public void injectMembers(LoginWithOtpActivity instance) {
    // One Provider call per injection. Whether the activity and the fragment below share a
    // presenter rests on that Provider's scope.
    injectLoginWithOtpPresenter(instance, loginWithOtpPresenterProvider.get());
  }

  public static void injectLoginWithOtpPresenter(
      LoginWithOtpActivity instance,
      LoginWithOtpPresenter loginWithOtpPresenter) {
    instance.loginWithOtpPresenter = loginWithOtpPresenter;
  }
}
