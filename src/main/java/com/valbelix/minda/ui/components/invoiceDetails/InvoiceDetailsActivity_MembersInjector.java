/*
 * Sets the presenter field of an InvoiceDetailsActivity through Dagger's MembersInjector contract.
 * The injector holds one Provider. Each injectMembers call takes a value from that Provider and
 * passes it to the static setter. Other code can also call the setter directly with a presenter it
 * already holds.
 */
package com.valbelix.minda.ui.components.invoiceDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailsActivity_MembersInjector
    implements MembersInjector<InvoiceDetailsActivity> {
  private final Provider<InvoiceDetailsPresenter> invoiceDetailsPresenterProvider;

  public InvoiceDetailsActivity_MembersInjector(
      Provider<InvoiceDetailsPresenter> invoiceDetailsPresenterProvider) {
    this.invoiceDetailsPresenterProvider = invoiceDetailsPresenterProvider;
  }

  public static MembersInjector<InvoiceDetailsActivity> create(
      Provider<InvoiceDetailsPresenter> invoiceDetailsPresenterProvider) {
    return new InvoiceDetailsActivity_MembersInjector(invoiceDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailsActivity instance) {
    // The Provider is asked once per injection. Whether two activities end up sharing one
    // presenter therefore depends on that Provider's scope, not on this class.
    injectInvoiceDetailsPresenter(instance, invoiceDetailsPresenterProvider.get());
  }

  public static void injectInvoiceDetailsPresenter(
      InvoiceDetailsActivity instance,
      InvoiceDetailsPresenter invoiceDetailsPresenter) {
    instance.invoiceDetailsPresenter = invoiceDetailsPresenter;
  }
}
