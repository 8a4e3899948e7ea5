/*
 * Sets UserWorkShopFragment.userWorkShopPresenter through Dagger's MembersInjector. The held
 * provider yields a presenter on each injectMembers call, and the static
 * injectUserWorkShopPresenter performs the field write; that method can also be called alone with
 * an existing presenter.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWorkShopFragment_MembersInjector implements MembersInjector<UserWorkShopFragment> {
  private final Provider<UserWorkShopPresenter> userWorkShopPresenterProvider;

  public UserWorkShopFragment_MembersInjector(Provider<UserWorkShopPresenter> userWorkShopPresenterProvider) {
    this.userWorkShopPresenterProvider = userWorkShopPresenterProvider;
  }

  public static MembersInjector<UserWorkShopFragment> create(Provider<UserWorkShopPresenter> userWorkShopPresenterProvider) {
    return new UserWorkShopFragment_MembersInjector(userWorkShopPresenterProvider);
  }

  @Override
  public void injectMembers(UserWorkShopFragment instance) {
    injectUserWorkShopPresenter(instance, userWorkShopPresenterProvider.get());
  }

  public static void injectUserWorkShopPresenter(UserWorkShopFragment instance,
      UserWorkShopPresenter userWorkShopPresenter) {
    // Overwrites any presenter already in the field, so calling injectMembers again replaces it
    // with a fresh get() result.
    instance.userWorkShopPresenter = userWorkShopPresenter;
  }
}
