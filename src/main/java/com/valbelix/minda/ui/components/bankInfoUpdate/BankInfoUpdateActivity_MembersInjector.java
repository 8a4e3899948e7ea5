/*
 * Sets the bankInfoUpdatePresenter field of a BankInfoUpdateActivity for Dagger. The instance
 * keeps one provider; injectMembers takes a presenter from it and routes it through the static
 * setter, which can also be called with a presenter obtained elsewhere.
 */
package com.valbelix.minda.ui.components.bankInfoUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankInfoUpdateActivity_MembersInjector implements MembersInjector<BankInfoUpdateActivity> {
  private final Provider<BankInfoUpdatePresenter> bankInfoUpdatePresenterProvider;

  public BankInfoUpdateActivity_MembersInjector(
      Provider<BankInfoUpdatePresenter> bankInfoUpdatePresenterProvider) {
    this.bankInfoUpdatePresenterProvider = bankInfoUpdatePresenterProvider;
  }

  public static MembersInjector<BankInfoUpdateActivity> create(
      Provider<BankInfoUpdatePresenter> bankInfoUpdatePresenterProvider) {
    return new BankInfoUpdateActivity_MembersInjector(bankInfoUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(BankInfoUpdateActivity instance) {
    // One provider lookup per call, so injecting the same activity twice overwrites the field with
    // what the provider returns the second time.
    injectBankInfoUpdatePresenter(instance, bankInfoUpdatePresenterProvider.get());
  }

  public static void injectBankInfoUpdatePresenter(BankInfoUpdateActivity instance,
      BankInfoUpdatePresenter bankInfoUpdatePresenter) {
    instance.bankInfoUpdatePresenter = bankInfoUpdatePresenter;
  }
}
