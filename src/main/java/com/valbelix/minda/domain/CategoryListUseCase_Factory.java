/*
 * Creates CategoryListUseCase objects by taking a DataRepository from the stored provider at each
 * get and passing it to the constructor. create wraps a provider, and newInstance takes a ready
 * repository.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListUseCase_Factory implements Factory<CategoryListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CategoryListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CategoryListUseCase get() {
    // The factory holds no instance, so every call constructs a new use case.
    return new CategoryListUseCase(dataRepositoryProvider.get());
  }

  public static CategoryListUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CategoryListUseCase_Factory(dataRepositoryProvider);
  }

  public static CategoryListUseCase newInstance(DataRepository dataRepository) {
    return new CategoryListUseCase(dataRepository);
  }
}
