/*
 * Completes an OtpDialogFragment that is already constructed by giving it a presenter. create
 * wraps the provider, and injectMembers applies the value it returns.
 */
package com.valbelix.minda.ui.components.fragments.otpDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OtpDialogFragment's otpDialogFragmentPresenter field directly. Renaming it in
 * OtpDialogFragment means renaming it here too.
 */
public final class OtpDialogFragment_MembersInjector implements MembersInjector<OtpDialogFragment> {
  private final Provider<OtpDialogFragmentPresenter> otpDialogFragmentPresenterProvider;

  public OtpDialogFragment_MembersInjector(
      Provider<OtpDialogFragmentPresenter> otpDialogFragmentPresenterProvider) {
    this.otpDialogFragmentPresenterProvider = otpDialogFragmentPresenterProvider;
  }

  public static MembersInjector<OtpDialogFragment> create(
      Provider<OtpDialogFragmentPresenter> otpDialogFragmentPresenterProvider) {
    return new OtpDialogFragment_MembersInjector(otpDialogFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(OtpDialogFragment instance) {
    // Calls the provider once for each injection, so a second call on the same dialog replaces the
    // presenter set by the first.
    injectOtpDialogFragmentPresenter(instance, otpDialogFragmentPresenterProvider.get());
  }

  /**
   * Usable without any provider, when the presenter is already built; there is no check, so a null
   * argument is stored as-is.
   */
  public static void injectOtpDialogFragmentPresenter(OtpDialogFragment instance,
      OtpDialogFragmentPresenter otpDialogFragmentPresenter) {
    instance.otpDialogFragmentPresenter = otpDialogFragmentPresenter;
  }
}
