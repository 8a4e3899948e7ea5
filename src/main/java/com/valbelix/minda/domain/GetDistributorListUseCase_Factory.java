/*
 * Builds GetDistributorListUseCase objects for injection. get resolves a DataRepository from the
 * held provider and constructs the use case around it, while the static create and newInstance
 * handle factory wiring and direct construction from an existing repository.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDistributorListUseCase_Factory implements Factory<GetDistributorListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public GetDistributorListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public GetDistributorListUseCase get() {
    // A new use case is created on each call, and whether calls share a repository depends on the
    // provider's scope.
    return new GetDistributorListUseCase(dataRepositoryProvider.get());
  }

  public static GetDistributorListUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new GetDistributorListUseCase_Factory(dataRepositoryProvider);
  }

  public static GetDistributorListUseCase newInstance(DataRepository dataRepository) {
    return new GetDistributorListUseCase(dataRepository);
  }
}
