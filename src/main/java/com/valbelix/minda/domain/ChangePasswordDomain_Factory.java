/*
 * Supplies ChangePasswordDomain to the Dagger graph. get resolves a DataRepository from the held
 * provider and constructs the domain object with it, and newInstance does the same without a
 * provider.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordDomain_Factory implements Factory<ChangePasswordDomain> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ChangePasswordDomain_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ChangePasswordDomain get() {
    // The provider lookup happens here at each call, not when the factory is created, so the
    // repository does not need to exist any earlier.
    return new ChangePasswordDomain(dataRepositoryProvider.get());
  }

  public static ChangePasswordDomain_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ChangePasswordDomain_Factory(dataRepositoryProvider);
  }

  public static ChangePasswordDomain newInstance(DataRepository dataRepository) {
    return new ChangePasswordDomain(dataRepository);
  }
}
