/*
 * A Dagger factory: get pulls a DataRepository from the provider on each call and passes it to a
 * new AuthenticateUserUseCase. create wraps a provider in this factory, and newInstance builds the
 * use case from a repository the caller already holds.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthenticateUserUseCase from a DataRepository and keeps no instance between calls.
 */
public final class AuthenticateUserUseCase_Factory implements Factory<AuthenticateUserUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AuthenticateUserUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AuthenticateUserUseCase get() {
    // The provider is asked again on every call, so whether the repository is shared depends on
    // that provider's scope.
    return new AuthenticateUserUseCase(dataRepositoryProvider.get());
  }

  public static AuthenticateUserUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AuthenticateUserUseCase_Factory(dataRepositoryProvider);
  }

  public static AuthenticateUserUseCase newInstance(DataRepository dataRepository) {
    return new AuthenticateUserUseCase(dataRepository);
  }
}
