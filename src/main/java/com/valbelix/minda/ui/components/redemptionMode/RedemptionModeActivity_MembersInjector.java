/*
 * Sets the presenter field of a RedemptionModeActivity. The injector keeps one provider.
 * injectMembers asks it for a RedemptionModePresenter and hands the result to the static helper,
 * which assigns the activity's field.
 */
package com.valbelix.minda.ui.components.redemptionMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionModeActivity_MembersInjector implements MembersInjector<RedemptionModeActivity> {
  private final Provider<RedemptionModePresenter> redemptionModePresenterProvider;

  public RedemptionModeActivity_MembersInjector(
      Provider<RedemptionModePresenter> redemptionModePresenterProvider) {
    this.redemptionModePresenterProvider = redemptionModePresenterProvider;
  }

  public static MembersInjector<RedemptionModeActivity> create(
      Provider<RedemptionModePresenter> redemptionModePresenterProvider) {
    return new RedemptionModeActivity_MembersInjector(redemptionModePresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionModeActivity instance) {
    injectRedemptionModePresenter(instance, redemptionModePresenterProvider.get());
  }

  public static void injectRedemptionModePresenter(
      RedemptionModeActivity instance,
      RedemptionModePresenter redemptionModePresenter) {
    // Whatever value is passed in is stored as is, including null, and it replaces any presenter
    // already in the field.
    instance.redemptionModePresenter = redemptionModePresenter;
  }
}
