/*
 * Builds InvoiceListPresenter objects for Dagger from two Providers: one for an Android Context
 * and one for InvoiceListUseCase. Each get() call asks both providers for a value and passes the
 * pair to the presenter's constructor, so every call yields a new presenter. newInstance() does
 * the same with values the caller already has.
 */
package com.valbelix.minda.ui.components.invoiceList;

import android.content.Context;

import com.valbelix.minda.domain.InvoiceListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceListPresenter_Factory implements Factory<InvoiceListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoiceListUseCase> invoiceListUseCaseProvider;

  public InvoiceListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<InvoiceListUseCase> invoiceListUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.invoiceListUseCaseProvider = invoiceListUseCaseProvider;
  }

  @Override
  public InvoiceListPresenter get() {
    // The context provider is asked before the use-case provider. If the first one throws, the
    // second is never called.
    return new InvoiceListPresenter(
        contextProvider.get(), invoiceListUseCaseProvider.get());
  }

  /**
   * A new factory is allocated on every call, because it must keep the two providers passed in.
   */
  public static InvoiceListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<InvoiceListUseCase> invoiceListUseCaseProvider) {
    return new InvoiceListPresenter_Factory(contextProvider, invoiceListUseCaseProvider);
  }

  /**
   * Proxies {@link InvoiceListPresenter#InvoiceListPresenter(Context, InvoiceListUseCase)}.
   */
  public static InvoiceListPresenter newInstance(
      Context context, InvoiceListUseCase invoiceListUseCase) {
    return new InvoiceListPresenter(context, invoiceListUseCase);
  }
}
