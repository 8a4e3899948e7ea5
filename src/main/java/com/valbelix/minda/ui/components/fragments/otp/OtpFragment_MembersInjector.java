/*
 * Fills the otpFragmentPresenter field of an OtpFragment that already exists with a presenter
 * taken from the stored provider.
 */
package com.valbelix.minda.ui.components.fragments.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  private final Provider<OtpFragmentPresenter> otpFragmentPresenterProvider;

  public OtpFragment_MembersInjector(Provider<OtpFragmentPresenter> otpFragmentPresenterProvider) {
    this.otpFragmentPresenterProvider = otpFragmentPresenterProvider;
  }

  public static MembersInjector<OtpFragment> create(
      Provider<OtpFragmentPresenter> otpFragmentPresenterProvider) {
    return new OtpFragment_MembersInjector(otpFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // The provider is asked once per call, and the result overwrites whatever the field held, so
    // injecting the same fragment twice replaces its presenter.
    injectOtpFragmentPresenter(instance, otpFragmentPresenterProvider.get());
  }

  public static void injectOtpFragmentPresenter(OtpFragment instance,
      OtpFragmentPresenter otpFragmentPresenter) {
    instance.otpFragmentPresenter = otpFragmentPresenter;
  }
}
