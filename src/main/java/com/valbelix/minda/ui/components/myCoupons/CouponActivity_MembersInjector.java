/*
 * Fills the couponPresenter field of an already-built CouponActivity with a presenter taken from a
 * Provider. injectMembers fetches the presenter and passes it to the static injectCouponPresenter,
 * which can also be called directly with any presenter.
 */
package com.valbelix.minda.ui.components.myCoupons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> couponPresenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> couponPresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<CouponPresenter> couponPresenterProvider) {
    return new CouponActivity_MembersInjector(couponPresenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // The provider is asked for a presenter on every call. Whether repeated injections share one
    // instance therefore depends on how that provider is bound.
    injectCouponPresenter(instance, couponPresenterProvider.get());
  }

  public static void injectCouponPresenter(CouponActivity instance, CouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }
}
