/*
 * Supplies a ForgotPasswordFragment with a ForgotPasswordPresenter from a Dagger Provider, the
 * same pattern as the activity injector in this package but aimed at the fragment type.
 * injectMembers reads the provider once per call and stores the result through the static setter,
 * which writes the fragment's field directly.
 */
package com.valbelix.minda.ui.components.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Calling this again on the same fragment overwrites the earlier presenter with the provider's
    // next value.
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(ForgotPasswordFragment instance,
      ForgotPasswordPresenter forgotPasswordPresenter) {
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
