package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes a RegistrationConfirmationPresenter into the activity's otpFragmentPresenter field. That
 * field must stay non-private and in this package, and any rename must be mirrored here.
 */
public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  private final Provider<RegistrationConfirmationPresenter> otpFragmentPresenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(
      Provider<RegistrationConfirmationPresenter> otpFragmentPresenterProvider) {
    this.otpFragmentPresenterProvider = otpFragmentPresenterProvider;
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(
      Provider<RegistrationConfirmationPresenter> otpFragmentPresenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(otpFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    // One presenter is fetched per call. Repeated injection replaces the field with whatever the
    // provider returns next.
    injectOtpFragmentPresenter(instance, otpFragmentPresenterProvider.get());
  }

  public static void injectOtpFragmentPresenter(RegistrationConfirmationActivity instance,
      RegistrationConfirmationPresenter otpFragmentPresenter) {
    instance.otpFragmentPresenter = otpFragmentPresenter;
  }
}
