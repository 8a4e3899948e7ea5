/*
 * Fills the presenter field of a RedemptionHistoryActivity from a Dagger provider. A caller builds
 * the injector with create, then calls injectMembers on an existing activity. That call asks the
 * provider for a presenter and writes it into the activity through the static helper.
 */
package com.valbelix.minda.ui.components.redemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionHistoryActivity_MembersInjector implements MembersInjector<RedemptionHistoryActivity> {
  private final Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider;

  public RedemptionHistoryActivity_MembersInjector(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    this.redemptionHistoryPresenterProvider = redemptionHistoryPresenterProvider;
  }

  public static MembersInjector<RedemptionHistoryActivity> create(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    return new RedemptionHistoryActivity_MembersInjector(redemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionHistoryActivity instance) {
    // The provider is asked once per call, so whether two activities share a presenter depends on
    // how that provider is scoped.
    injectRedemptionHistoryPresenter(instance, redemptionHistoryPresenterProvider.get());
  }

  public static void injectRedemptionHistoryPresenter(
      RedemptionHistoryActivity instance,
      RedemptionHistoryPresenter redemptionHistoryPresenter) {
    // The field is assigned directly, so it must stay visible to this package. The helper can also
    // be called alone with a presenter built elsewhere.
    instance.redemptionHistoryPresenter = redemptionHistoryPresenter;
  }
}
