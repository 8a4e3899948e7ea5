/*
 * Creates CouponListUseCase objects for injection. It takes the DataRepository from its provider
 * whenever get runs and passes it to the constructor, and create and newInstance cover factory
 * wiring and direct construction.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponListUseCase_Factory implements Factory<CouponListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CouponListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CouponListUseCase get() {
    // Every call builds a new use case around the repository the provider currently supplies.
    return new CouponListUseCase(dataRepositoryProvider.get());
  }

  public static CouponListUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CouponListUseCase_Factory(dataRepositoryProvider);
  }

  public static CouponListUseCase newInstance(DataRepository dataRepository) {
    return new CouponListUseCase(dataRepository);
  }
}
