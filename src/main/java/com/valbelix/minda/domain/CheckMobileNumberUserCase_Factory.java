package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CheckMobileNumberUserCase from a DataRepository provider. Nothing is reused between
 * calls.
 */
public final class CheckMobileNumberUserCase_Factory implements Factory<CheckMobileNumberUserCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CheckMobileNumberUserCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CheckMobileNumberUserCase get() {
    // A new instance is built on every call, using whatever repository the provider returns then.
    return new CheckMobileNumberUserCase(dataRepositoryProvider.get());
  }

  public static CheckMobileNumberUserCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CheckMobileNumberUserCase_Factory(dataRepositoryProvider);
  }

  /**
   * Lets a caller pass its own repository instead of resolving one.
   */
  public static CheckMobileNumberUserCase newInstance(DataRepository dataRepository) {
    return new CheckMobileNumberUserCase(dataRepository);
  }
}
