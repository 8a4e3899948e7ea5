/*
 * Sets the invoiceListPresenter field of an InvoiceListActivity for Dagger. The injector keeps a
 * single Provider. Each injectMembers call takes one value from it and hands it to the static
 * setter. Callers that already hold a presenter can use that setter on its own.
 */
package com.valbelix.minda.ui.components.invoiceList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListActivity_MembersInjector
    implements MembersInjector<InvoiceListActivity> {
  private final Provider<InvoiceListPresenter> invoiceListPresenterProvider;

  public InvoiceListActivity_MembersInjector(
      Provider<InvoiceListPresenter> invoiceListPresenterProvider) {
    this.invoiceListPresenterProvider = invoiceListPresenterProvider;
  }

  public static MembersInjector<InvoiceListActivity> create(
      Provider<InvoiceListPresenter> invoiceListPresenterProvider) {
    return new InvoiceListActivity_MembersInjector(invoiceListPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceListActivity instance) {
    // The Provider is called once for each injected activity. Its scope decides whether activities
    // share a presenter.
    injectInvoiceListPresenter(instance, invoiceListPresenterProvider.get());
  }

  public static void injectInvoiceListPresenter(
      InvoiceListActivity instance, InvoiceListPresenter invoiceListPresenter) {
    instance.invoiceListPresenter = invoiceListPresenter;
  }
}
