/*
 * Puts a presenter into a ProfileActivity. injectMembers draws one from the provider stored at
 * construction and passes it to the static setter, which writes the field.
 */
package com.valbelix.minda.ui.components.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(ProfileActivity instance,
      ProfilePresenter profilePresenter) {
    // This is direct field access, so the field must be reachable from this package, and a repeat
    // call overwrites the previous value.
    instance.profilePresenter = profilePresenter;
  }
}
