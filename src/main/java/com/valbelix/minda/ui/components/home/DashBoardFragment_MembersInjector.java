/*
 * Injects a HomePresenter into DashBoardFragment's homePresenter field under Dagger's
 * MembersInjector contract. injectMembers fetches one presenter from the held provider per call
 * and passes it to the static injectHomePresenter.
 */
package com.valbelix.minda.ui.components.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public DashBoardFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<DashBoardFragment> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new DashBoardFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(
      DashBoardFragment instance, HomePresenter homePresenter) {
    // Nothing here ties this presenter to the ones given to HomeActivity or HomeFragment; any
    // sharing depends on how the provider is bound.
    instance.homePresenter = homePresenter;
  }
}
