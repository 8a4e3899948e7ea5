/*
 * Builds BankDetailsUseCase instances. get asks the stored provider for a DataRepository and
 * constructs the use case around it, while the static create and newInstance cover wiring and
 * direct construction.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankDetailsUseCase_Factory implements Factory<BankDetailsUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BankDetailsUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankDetailsUseCase get() {
    // Nothing is cached here, so two calls give two distinct use cases.
    return new BankDetailsUseCase(dataRepositoryProvider.get());
  }

  public static BankDetailsUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new BankDetailsUseCase_Factory(dataRepositoryProvider);
  }

  public static BankDetailsUseCase newInstance(DataRepository dataRepository) {
    return new BankDetailsUseCase(dataRepository);
  }
}
