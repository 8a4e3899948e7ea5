/*
 * Supplies the deleteAccountPresenter field of a DeleteAccountActivity through Dagger's
 * MembersInjector contract. The injector holds only the provider; each injectMembers call draws
 * one presenter from it and passes it to the static setter, which is also usable on its own.
 */
package com.valbelix.minda.ui.components.deleteAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<DeleteAccountPresenter> deleteAccountPresenterProvider) {
    this.deleteAccountPresenterProvider = deleteAccountPresenterProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountPresenter> deleteAccountPresenterProvider) {
    return new DeleteAccountActivity_MembersInjector(deleteAccountPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    injectDeleteAccountPresenter(instance, deleteAccountPresenterProvider.get());
  }

  public static void injectDeleteAccountPresenter(DeleteAccountActivity instance,
      DeleteAccountPresenter deleteAccountPresenter) {
    // Unconditional write, so a null argument leaves the field null.
    instance.deleteAccountPresenter = deleteAccountPresenter;
  }
}
