/*
 * Assigns a TransactionHistoryPresenter to the matching field of an existing
 * TransactionHistoryActivity. The injector keeps one Provider, and injectMembers draws a presenter
 * from it and delegates to the static setter. That setter can also be called on its own when the
 * caller already has a presenter.
 */
package com.valbelix.minda.ui.components.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    return new TransactionHistoryActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(
      TransactionHistoryActivity instance, TransactionHistoryPresenter transactionHistoryPresenter) {
    // This is a direct field write, so the activity's field cannot be private and must stay
    // reachable from this package; any value passed, null included, is stored as is.
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
