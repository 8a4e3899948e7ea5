package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthenticateUserCaseCase from a DataRepository and keeps no instance between calls.
 */
public final class AuthenticateUserCaseCase_Factory implements Factory<AuthenticateUserCaseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AuthenticateUserCaseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AuthenticateUserCaseCase get() {
    // A new use case is created on each call, with the repository resolved from the provider at
    // that moment.
    return new AuthenticateUserCaseCase(dataRepositoryProvider.get());
  }

  public static AuthenticateUserCaseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AuthenticateUserCaseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Constructs directly from a given repository without consulting any provider.
   */
  public static AuthenticateUserCaseCase newInstance(DataRepository dataRepository) {
    return new AuthenticateUserCaseCase(dataRepository);
  }
}
