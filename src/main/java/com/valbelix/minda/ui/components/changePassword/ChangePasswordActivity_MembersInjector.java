/*
 * Injects a ChangePasswordPresenter into a ChangePasswordActivity for Dagger. injectMembers reads
 * one presenter from the provider kept since construction and delegates the write to the static
 * setter, so both paths set the field the same way.
 */
package com.valbelix.minda.ui.components.changePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(changePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
  }

  public static void injectChangePasswordPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter changePasswordPresenter) {
    // No null or repeat check: a second call replaces the earlier presenter.
    instance.changePasswordPresenter = changePasswordPresenter;
  }
}
