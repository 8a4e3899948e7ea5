/*
 * Injects a users-list presenter into a users-list activity. injectMembers fetches a presenter
 * from the provider held since construction and passes it to the static setter, which writes the
 * activity's field.
 */
package com.valbelix.minda.ui.components.usersList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersListActivity_MembersInjector implements MembersInjector<UsersListActivity> {
  private final Provider<UsersListPresenter> usersListPresenterProvider;

  public UsersListActivity_MembersInjector(Provider<UsersListPresenter> usersListPresenterProvider) {
    this.usersListPresenterProvider = usersListPresenterProvider;
  }

  public static MembersInjector<UsersListActivity> create(Provider<UsersListPresenter> usersListPresenterProvider) {  
      return new UsersListActivity_MembersInjector(usersListPresenterProvider);
  }

  @Override
  public void injectMembers(UsersListActivity instance) {
    // The provider is queried on every injection, so injecting the same activity twice replaces
    // its presenter with whatever the provider returns next.
    injectUsersListPresenter(instance, usersListPresenterProvider.get());
  }

  public static void injectUsersListPresenter(UsersListActivity instance, UsersListPresenter usersListPresenter) {
    instance.usersListPresenter = usersListPresenter;
  }
}
