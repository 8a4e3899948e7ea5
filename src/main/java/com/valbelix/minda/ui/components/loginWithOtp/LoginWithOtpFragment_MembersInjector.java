/*
 * Sets the loginWithOtpPresenter field of a LoginWithOtpFragment for Dagger. It works the same way
 * as the activity injector in this package. Each injectMembers call takes one presenter from the
 * stored Provider and passes it to the static setter.
 */
package com.valbelix.minda.ui.components.loginWithOtp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithOtpFragment_MembersInjector implements MembersInjector<LoginWithOtpFragment> {
  private final Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider;

  public LoginWithOtpFragment_MembersInjector(
      Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider) {
    this.loginWithOtpPresenterProvider = loginWithOtpPresenterProvider;
  }

  public static MembersInjector<LoginWithOtpFragment> create(
      Provider<LoginWithOtpPresenter> loginWithOtpPresenterProvider) {
    return new LoginWithOtpFragment_MembersInjector(loginWithOtpPresenterProvider);
  }

  @Override
  public void injectMembers(LoginWithOtpFragment instance) {
    // If this Provider and the activity's Provider return the same scoped instance, fragment and
    // activity hold one presenter. Otherwise each holds its own.
    injectLoginWithOtpPresenter(instance, loginWithOtpPresenterProvider.get());
  }

  public static void injectLoginWithOtpPresenter(
      LoginWithOtpFragment instance,
      LoginWithOtpPresenter loginWithOtpPresenter) {
    instance.loginWithOtpPresenter = loginWithOtpPresenter;
  }
}
