/*
 * Supplies CaptureSaleCase to the Dagger graph and resolves its single DataRepository dependency
 * from a provider on each get call. newInstance skips the provider when a repository is already at
 * hand.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureSaleCase_Factory implements Factory<CaptureSaleCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CaptureSaleCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CaptureSaleCase get() {
    // Each call yields a fresh CaptureSaleCase.
    return new CaptureSaleCase(dataRepositoryProvider.get());
  }

  public static CaptureSaleCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new CaptureSaleCase_Factory(dataRepositoryProvider);
  }

  public static CaptureSaleCase newInstance(DataRepository dataRepository) {
    return new CaptureSaleCase(dataRepository);
  }
}
