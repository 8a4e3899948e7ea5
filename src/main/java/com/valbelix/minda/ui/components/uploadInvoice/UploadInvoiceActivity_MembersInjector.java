/*
 * Sets UploadInvoiceActivity's presenter field from a held Provider. The constructor and create
 * store the Provider, and injectMembers obtains one UploadInvoicePresenter per call and passes it
 * on. The static setter does the plain assignment, so both injection paths behave alike.
 */
package com.valbelix.minda.ui.components.uploadInvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadInvoiceActivity_MembersInjector implements MembersInjector<UploadInvoiceActivity> {
  private final Provider<UploadInvoicePresenter> uploadInvoicePresenterProvider;

  public UploadInvoiceActivity_MembersInjector(
      Provider<UploadInvoicePresenter> uploadInvoicePresenterProvider) {
    this.uploadInvoicePresenterProvider = uploadInvoicePresenterProvider;
  }

  public static MembersInjector<UploadInvoiceActivity> create(
      Provider<UploadInvoicePresenter> uploadInvoicePresenterProvider) {
    return new UploadInvoiceActivity_MembersInjector(uploadInvoicePresenterProvider);
  }

  @Override
  public void injectMembers(UploadInvoiceActivity instance) {
    // The activity must already exist when this runs, and this class does not touch the field
    // until this line runs.
    injectUploadInvoicePresenter(instance, uploadInvoicePresenterProvider.get());
  }

  public static void injectUploadInvoicePresenter(
      UploadInvoiceActivity instance, UploadInvoicePresenter uploadInvoicePresenter) {
    instance.uploadInvoicePresenter = uploadInvoicePresenter;
  }
}
