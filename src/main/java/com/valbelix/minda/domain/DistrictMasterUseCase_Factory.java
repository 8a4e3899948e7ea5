/*
 * Produces DistrictMasterUseCase objects by resolving a DataRepository from the held provider
 * inside get and constructing the use case with it. The static create and newInstance offer wiring
 * and provider-free construction.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictMasterUseCase_Factory implements Factory<DistrictMasterUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DistrictMasterUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DistrictMasterUseCase get() {
    // A fresh use case is made per call, and sharing of the repository depends on the provider's
    // scope.
    return new DistrictMasterUseCase(dataRepositoryProvider.get());
  }

  public static DistrictMasterUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DistrictMasterUseCase_Factory(dataRepositoryProvider);
  }

  public static DistrictMasterUseCase newInstance(DataRepository dataRepository) {
    return new DistrictMasterUseCase(dataRepository);
  }
}
