/*
 * Creates AppVersionUseCase objects for the Dagger graph by taking a DataRepository from the held
 * provider and passing it to the constructor. newInstance does the same with a repository the
 * caller already has.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionUseCase_Factory implements Factory<AppVersionUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AppVersionUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AppVersionUseCase get() {
    // A new use case is built on every call, and which repository instance it gets depends on that
    // provider.
    return new AppVersionUseCase(dataRepositoryProvider.get());
  }

  public static AppVersionUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AppVersionUseCase_Factory(dataRepositoryProvider);
  }

  public static AppVersionUseCase newInstance(DataRepository dataRepository) {
    return new AppVersionUseCase(dataRepository);
  }
}
