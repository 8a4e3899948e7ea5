/*
 * Fills the selectedUserRolePresenter field of a SelectUserRoleActivity with a presenter from a
 * Dagger Provider. You can call create and then injectMembers, which asks the provider on each
 * call. Or you can pass a presenter you already hold straight to the static
 * injectSelectedUserRolePresenter.
 */
package com.valbelix.minda.ui.components.selectUserRole;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserRoleActivity_MembersInjector implements MembersInjector<SelectUserRoleActivity> {
  private final Provider<SelectUserRolePresenter> selectedUserRolePresenterProvider;

  public SelectUserRoleActivity_MembersInjector(
      Provider<SelectUserRolePresenter> selectedUserRolePresenterProvider) {
    this.selectedUserRolePresenterProvider = selectedUserRolePresenterProvider;
  }

  public static MembersInjector<SelectUserRoleActivity> create(
      Provider<SelectUserRolePresenter> selectedUserRolePresenterProvider) {
    return new SelectUserRoleActivity_MembersInjector(selectedUserRolePresenterProvider);
  }

  @Override
  public void injectMembers(SelectUserRoleActivity instance) {
    injectSelectedUserRolePresenter(instance, selectedUserRolePresenterProvider.get());
  }

  public static void injectSelectedUserRolePresenter(
      SelectUserRoleActivity instance, SelectUserRolePresenter selectedUserRolePresenter) {
    // This is a direct assignment, so the activity field cannot be private. A null argument is
    // written as is.
    instance.selectedUserRolePresenter = selectedUserRolePresenter;
  }
}
