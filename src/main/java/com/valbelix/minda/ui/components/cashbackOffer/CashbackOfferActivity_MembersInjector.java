/*
 * Gives a CashbackOfferActivity its presenter through Dagger's MembersInjector contract: the
 * stored provider supplies one presenter per injectMembers call, and the static setter writes it
 * into the activity's field.
 */
package com.valbelix.minda.ui.components.cashbackOffer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashbackOfferActivity_MembersInjector implements MembersInjector<CashbackOfferActivity> {
  /**
   * Held for the injector's lifetime and read only inside injectMembers.
   */
  private final Provider<CashbackOfferPresenter> cashbackOfferPresenterProvider;

  public CashbackOfferActivity_MembersInjector(
      Provider<CashbackOfferPresenter> cashbackOfferPresenterProvider) {
    this.cashbackOfferPresenterProvider = cashbackOfferPresenterProvider;
  }

  public static MembersInjector<CashbackOfferActivity> create(
      Provider<CashbackOfferPresenter> cashbackOfferPresenterProvider) {
    return new CashbackOfferActivity_MembersInjector(cashbackOfferPresenterProvider);
  }

  @Override
  public void injectMembers(CashbackOfferActivity instance) {
    injectCashbackOfferPresenter(instance, cashbackOfferPresenterProvider.get());
  }

  public static void injectCashbackOfferPresenter(CashbackOfferActivity instance,
      CashbackOfferPresenter cashbackOfferPresenter) {
    // Direct assignment with no checks; it replaces any presenter the activity already holds.
    instance.cashbackOfferPresenter = cashbackOfferPresenter;
  }
}
