/*
 * Assigns a NewHomePresenter from its provider to the homePresenter field of a NewHomeActivity.
 * injectMembers fetches the presenter and delegates to the static injectHomePresenter, which can
 * also be called directly with any presenter.
 */
package com.valbelix.minda.ui.components.newHome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  private final Provider<NewHomePresenter> homePresenterProvider;

  public NewHomeActivity_MembersInjector(Provider<NewHomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<NewHomeActivity> create(Provider<NewHomePresenter> homePresenterProvider) {
    return new NewHomeActivity_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(NewHomeActivity instance) {
    // One provider lookup is made per injection, and the field is overwritten if injection is
    // repeated.
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(NewHomeActivity instance, NewHomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
