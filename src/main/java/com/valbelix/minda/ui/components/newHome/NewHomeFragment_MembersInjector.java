/*
 * Sets the homePresenter field of a NewHomeFragment, using the same presenter type as the activity
 * injector in this package but through its own provider. injectMembers obtains the presenter and
 * hands it to the static setter.
 */
package com.valbelix.minda.ui.components.newHome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  private final Provider<NewHomePresenter> homePresenterProvider;

  public NewHomeFragment_MembersInjector(Provider<NewHomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<NewHomeFragment> create(Provider<NewHomePresenter> homePresenterProvider) {
    return new NewHomeFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // The fragment must already exist, and only this single field is written.
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(NewHomeFragment instance, NewHomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
