/*
 * Creates DownloadDataUseCase instances for the Dagger graph. Its only dependency, a
 * DataRepository, is fetched from the provider each time get runs, and newInstance takes one
 * directly instead.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDataUseCase_Factory implements Factory<DownloadDataUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DownloadDataUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DownloadDataUseCase get() {
    // Each call constructs a new DownloadDataUseCase, because this factory stores no result.
    return new DownloadDataUseCase(dataRepositoryProvider.get());
  }

  public static DownloadDataUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DownloadDataUseCase_Factory(dataRepositoryProvider);
  }

  public static DownloadDataUseCase newInstance(DataRepository dataRepository) {
    return new DownloadDataUseCase(dataRepository);
  }
}
