/*
 * Supplies CashbackPerformanceUseCase, which depends directly on RemoteDataSource rather than on
 * DataRepository. get takes the data source from its provider and passes it to the constructor,
 * and newInstance accepts one that is already built.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackPerformanceUseCase_Factory implements Factory<CashbackPerformanceUseCase> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public CashbackPerformanceUseCase_Factory(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CashbackPerformanceUseCase get() {
    // A new use case is built per call, and whether the data source is shared between them depends
    // on how its provider is scoped.
    return new CashbackPerformanceUseCase(remoteDataSourceProvider.get());
  }

  public static CashbackPerformanceUseCase_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new CashbackPerformanceUseCase_Factory(remoteDataSourceProvider);
  }

  public static CashbackPerformanceUseCase newInstance(RemoteDataSource remoteDataSource) {
    return new CashbackPerformanceUseCase(remoteDataSource);
  }
}
