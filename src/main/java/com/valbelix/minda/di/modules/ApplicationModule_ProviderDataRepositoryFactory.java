/*
 * Builds the DataRepository binding through ApplicationModule rather than through a constructor.
 * get first resolves a RemoteDataSource from its provider, then hands it to the module's
 * providerDataRepository and null-checks the result. The static create and providerDataRepository
 * let callers wire the factory, or call the module method with a data source they already have.
 */
package com.valbelix.minda.di.modules;

import com.valbelix.minda.data.DataRepository;
import com.valbelix.minda.remote.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderDataRepositoryFactory implements Factory<DataRepository> {
  private final ApplicationModule module;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public ApplicationModule_ProviderDataRepositoryFactory(ApplicationModule module,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // The data source is fetched on every get, so the module receives whatever instance that
    // provider's scope yields; an exception from the provider propagates from here.
    return providerDataRepository(module, remoteDataSourceProvider.get());
  }

  public static ApplicationModule_ProviderDataRepositoryFactory create(ApplicationModule module,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ApplicationModule_ProviderDataRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static DataRepository providerDataRepository(ApplicationModule instance,
      RemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(instance.providerDataRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
