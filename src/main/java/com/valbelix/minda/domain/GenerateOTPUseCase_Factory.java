/*
 * Supplies GenerateOTPUseCase by taking a DataRepository from the stored provider and passing it
 * to the constructor on each get. create wraps a provider, and newInstance uses a repository the
 * caller supplies.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateOTPUseCase_Factory implements Factory<GenerateOTPUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public GenerateOTPUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public GenerateOTPUseCase get() {
    // A separate use case is returned on every call, and the provider is asked again each time.
    return new GenerateOTPUseCase(dataRepositoryProvider.get());
  }

  public static GenerateOTPUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new GenerateOTPUseCase_Factory(dataRepositoryProvider);
  }

  public static GenerateOTPUseCase newInstance(DataRepository dataRepository) {
    return new GenerateOTPUseCase(dataRepository);
  }
}
