/*
 * Supplies a ForgotPasswordActivity with its ForgotPasswordPresenter after construction by reading
 * a Dagger Provider. injectMembers performs one provider read per call and writes the result
 * through the static setter.
 */
package com.valbelix.minda.ui.components.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Held for the lifetime of the injector and read only in injectMembers.
   */
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter forgotPasswordPresenter) {
    // Direct assignment with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
