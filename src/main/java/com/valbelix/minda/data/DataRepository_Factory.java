/*
 * Supplies DataRepository objects to the Dagger graph by taking a RemoteDataSource from the held
 * provider and passing it to the constructor. The static create wraps a provider, and newInstance
 * builds a repository from a data source the caller already has.
 */
package com.valbelix.minda.data;

import com.valbelix.minda.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public DataRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // Each call constructs a new repository and asks the provider again, so whether the data
    // source is shared depends on that provider's scope.
    return new DataRepository(remoteDataSourceProvider.get());
  }

  public static DataRepository_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new DataRepository_Factory(remoteDataSourceProvider);
  }

  public static DataRepository newInstance(RemoteDataSource remoteDataSource) {
    return new DataRepository(remoteDataSource);
  }
}
