/*
 * Puts an UpdateProfilePresenter into UpdateProfileActivity's field after the activity is created.
 * injectMembers fetches the presenter from the stored Provider and passes it to the static setter.
 * Callers that already hold a presenter can use the setter alone.
 */
package com.valbelix.minda.ui.components.updateProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  private final Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

  public UpdateProfileActivity_MembersInjector(
      Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    this.updateProfilePresenterProvider = updateProfilePresenterProvider;
  }

  public static MembersInjector<UpdateProfileActivity> create(
      Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    return new UpdateProfileActivity_MembersInjector(updateProfilePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // The presenter is fetched from the Provider at each call and is never cached in this
    // injector.
    injectUpdateProfilePresenter(instance, updateProfilePresenterProvider.get());
  }

  public static void injectUpdateProfilePresenter(
      UpdateProfileActivity instance, UpdateProfilePresenter updateProfilePresenter) {
    instance.updateProfilePresenter = updateProfilePresenter;
  }
}
