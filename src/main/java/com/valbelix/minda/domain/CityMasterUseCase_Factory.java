/*
 * Builds CityMasterUseCase instances around a DataRepository taken from a provider. get does the
 * lookup and construction on each call, while newInstance takes the repository as an argument.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityMasterUseCase_Factory implements Factory<CityMasterUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CityMasterUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CityMasterUseCase get() {
    // Returns a distinct object each time, because nothing is cached in this class.
    return new CityMasterUseCase(dataRepositoryProvider.get());
  }

  public static CityMasterUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CityMasterUseCase_Factory(dataRepositoryProvider);
  }

  public static CityMasterUseCase newInstance(DataRepository dataRepository) {
    return new CityMasterUseCase(dataRepository);
  }
}
