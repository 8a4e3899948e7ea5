/*
 * Creates InvoiceListUseCase instances by taking a DataRepository from the stored provider
 * whenever get runs and passing it to the constructor. newInstance builds one from a repository
 * already in hand.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceListUseCase_Factory implements Factory<InvoiceListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public InvoiceListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public InvoiceListUseCase get() {
    // Nothing is cached here, so each call returns a distinct InvoiceListUseCase.
    return new InvoiceListUseCase(dataRepositoryProvider.get());
  }

  public static InvoiceListUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new InvoiceListUseCase_Factory(dataRepositoryProvider);
  }

  public static InvoiceListUseCase newInstance(DataRepository dataRepository) {
    return new InvoiceListUseCase(dataRepository);
  }
}
