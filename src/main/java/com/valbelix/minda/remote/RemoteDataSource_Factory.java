/*
 * A Dagger factory for RemoteDataSource: get asks the ApiService provider on every call and
 * returns a new RemoteDataSource. create wraps a provider, and newInstance builds one from an
 * ApiService already at hand.
 */
package com.valbelix.minda.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(apiServiceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteDataSource_Factory(apiServiceProvider);
  }

  public static RemoteDataSource newInstance(ApiService apiService) {
    return new RemoteDataSource(apiService);
  }
}
