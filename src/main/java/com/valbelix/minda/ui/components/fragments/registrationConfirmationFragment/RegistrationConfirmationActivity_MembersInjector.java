/*
 * Injects the activity's presenter. create stores a provider. injectMembers takes one presenter
 * from it and hands it to the static setter, which makes the single field assignment.
 */
package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes a RegistrationConfirmationPresenter into the activity's registrationConfirmationPresenter
 * field. That field must stay non-private and in this package, and any rename must be mirrored here.
 */
public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  /**
   * Read only in injectMembers; the constructor never calls it, so building this injector resolves
   * nothing.
   */
  private final Provider<RegistrationConfirmationPresenter> registrationConfirmationPresenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(
      Provider<RegistrationConfirmationPresenter> registrationConfirmationPresenterProvider) {
    this.registrationConfirmationPresenterProvider = registrationConfirmationPresenterProvider;
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(
      Provider<RegistrationConfirmationPresenter> registrationConfirmationPresenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(registrationConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    // One provider lookup per call; calling it again on the same activity overwrites the field
    // with the provider's next result.
    injectRegistrationConfirmationPresenter(instance, registrationConfirmationPresenterProvider.get());
  }

  public static void injectRegistrationConfirmationPresenter(RegistrationConfirmationActivity instance,
      RegistrationConfirmationPresenter registrationConfirmationPresenter) {
    // A plain assignment with no check, so whatever the caller passes, null included, ends up in
    // the field.
    instance.registrationConfirmationPresenter = registrationConfirmationPresenter;
  }
}
