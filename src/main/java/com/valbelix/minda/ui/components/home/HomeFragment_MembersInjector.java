/*
 * Fills HomeFragment's homePresenter field for Dagger. injectMembers resolves a presenter from the
 * held provider on every call and writes it with the static injectHomePresenter, which can also
 * take a presenter obtained elsewhere.
 */
package com.valbelix.minda.ui.components.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    // Replaces any earlier value without checking it.
    instance.homePresenter = homePresenter;
  }
}
