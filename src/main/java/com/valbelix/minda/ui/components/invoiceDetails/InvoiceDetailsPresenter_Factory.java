/*
 * Builds InvoiceDetailsPresenter objects with its no-argument constructor, as a Dagger Factory.
 * One static instance of the factory is shared. Both get() and newInstance() construct a new
 * presenter on every call.
 */
package com.valbelix.minda.ui.components.invoiceDetails;

import dagger.internal.Factory;

public final class InvoiceDetailsPresenter_Factory implements Factory<InvoiceDetailsPresenter> {
  private static final InvoiceDetailsPresenter_Factory INSTANCE =
      new InvoiceDetailsPresenter_Factory();

  @Override
  public InvoiceDetailsPresenter get() {
    return new InvoiceDetailsPresenter();
  }

  public static InvoiceDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link InvoiceDetailsPresenter#InvoiceDetailsPresenter()}. */
  public static InvoiceDetailsPresenter newInstance() {
    return new InvoiceDetailsPresenter();
  }
}
