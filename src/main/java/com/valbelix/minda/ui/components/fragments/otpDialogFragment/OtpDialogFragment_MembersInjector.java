package com.valbelix.minda.ui.components.fragments.otpDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The field is named otpFragmentPresenter but holds an OtpDialogFragmentPresenter. Renaming it in
 * OtpDialogFragment means renaming it here too.
 */
public final class OtpDialogFragment_MembersInjector implements MembersInjector<OtpDialogFragment> {
  private final Provider<OtpDialogFragmentPresenter> otpFragmentPresenterProvider;

  public OtpDialogFragment_MembersInjector(
      Provider<OtpDialogFragmentPresenter> otpFragmentPresenterProvider) {
    this.otpFragmentPresenterProvider = otpFragmentPresenterProvider;
  }

  public static MembersInjector<OtpDialogFragment> create(
      Provider<OtpDialogFragmentPresenter> otpFragmentPresenterProvider) {
    return new OtpDialogFragment_MembersInjector(otpFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(OtpDialogFragment instance) {
    injectOtpFragmentPresenter(instance, otpFragmentPresenterProvider.get());
  }

  public static void injectOtpFragmentPresenter(OtpDialogFragment instance,
      OtpDialogFragmentPresenter otpFragmentPresenter) {
    // Plain field write, so the field must remain non-private and visible from this package.
    instance.otpFragmentPresenter = otpFragmentPresenter;
  }
}
