/*
 * A Dagger factory for CheckMobileNumberUseCase. get asks the DataRepository provider each time
 * and wraps the result in a new use case. create only stores the provider, and newInstance skips
 * providers for a caller that already has a repository.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CheckMobileNumberUseCase from a DataRepository provider. Nothing is reused between
 * calls.
 */
public final class CheckMobileNumberUseCase_Factory implements Factory<CheckMobileNumberUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CheckMobileNumberUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CheckMobileNumberUseCase get() {
    // Which repository arrives here depends on how the provider is scoped; this factory adds no
    // caching.
    return new CheckMobileNumberUseCase(dataRepositoryProvider.get());
  }

  public static CheckMobileNumberUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CheckMobileNumberUseCase_Factory(dataRepositoryProvider);
  }

  public static CheckMobileNumberUseCase newInstance(DataRepository dataRepository) {
    return new CheckMobileNumberUseCase(dataRepository);
  }
}
