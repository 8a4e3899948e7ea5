/*
 * Hands a RedemptionActivity its presenter. injectMembers pulls one from the stored provider and
 * gives it to the static setter, which writes the field directly.
 */
package com.valbelix.minda.ui.components.redeem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionActivity_MembersInjector implements MembersInjector<RedemptionActivity> {
  private final Provider<RedemptionPresenter> redemptionPresenterProvider;

  public RedemptionActivity_MembersInjector(
      Provider<RedemptionPresenter> redemptionPresenterProvider) {
    this.redemptionPresenterProvider = redemptionPresenterProvider;
  }

  public static MembersInjector<RedemptionActivity> create(
      Provider<RedemptionPresenter> redemptionPresenterProvider) {
    return new RedemptionActivity_MembersInjector(redemptionPresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionActivity instance) {
    injectRedemptionPresenter(instance, redemptionPresenterProvider.get());
  }

  public static void injectRedemptionPresenter(RedemptionActivity instance,
      RedemptionPresenter redemptionPresenter) {
    // Being public and static, this can also place a presenter built elsewhere, such as one from
    // RedemptionPresenter_Factory.newInstance.
    instance.redemptionPresenter = redemptionPresenter;
  }
}
