/*
 * Gives HomeActivity its homePresenter through Dagger's MembersInjector. The provider passed to
 * create is kept, and each injectMembers call takes a presenter from it and routes it through the
 * static injectHomePresenter field setter.
 */
package com.valbelix.minda.ui.components.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    // A null activity throws NullPointerException here, and any earlier presenter in the field is
    // replaced.
    instance.homePresenter = homePresenter;
  }
}
