/*
 * Sets the presenter field on an upload-order activity. injectMembers asks the stored provider for
 * a presenter and passes it to the static setter, which writes it straight into the activity's
 * field. The static setter can also be called directly with a presenter obtained elsewhere.
 */
package com.valbelix.minda.ui.components.uploadOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadOrderActivity_MembersInjector implements MembersInjector<UploadOrderActivity> {
  private final Provider<UploadOrderPresenter> uploadOrderPresenterProvider;

  public UploadOrderActivity_MembersInjector(Provider<UploadOrderPresenter> uploadOrderPresenterProvider) {
    this.uploadOrderPresenterProvider = uploadOrderPresenterProvider;
  }

  public static MembersInjector<UploadOrderActivity> create(Provider<UploadOrderPresenter> uploadOrderPresenterProvider) {  
      return new UploadOrderActivity_MembersInjector(uploadOrderPresenterProvider);
  }

  @Override
  public void injectMembers(UploadOrderActivity instance) {
    // The provider is queried again on every injection, so injecting twice overwrites the field
    // with whatever the provider returns next.
    injectUploadOrderPresenter(instance, uploadOrderPresenterProvider.get());
  }

  public static void injectUploadOrderPresenter(UploadOrderActivity instance, UploadOrderPresenter uploadOrderPresenter) {
    instance.uploadOrderPresenter = uploadOrderPresenter;
  }
}
