/*
 * Supplies DisplayContestUseCase to the Dagger graph. get takes a DataRepository from the stored
 * provider and passes it to the constructor, and newInstance does the same for a caller that
 * already holds a repository.
 */
package com.valbelix.minda.domain;

import com.valbelix.minda.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayContestUseCase_Factory implements Factory<DisplayContestUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DisplayContestUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DisplayContestUseCase get() {
    // No instance is kept, so each call returns a new use case, and the repository is looked up
    // again every time.
    return new DisplayContestUseCase(dataRepositoryProvider.get());
  }

  public static DisplayContestUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DisplayContestUseCase_Factory(dataRepositoryProvider);
  }

  public static DisplayContestUseCase newInstance(DataRepository dataRepository) {
    return new DisplayContestUseCase(dataRepository);
  }
}
