/*
 * Builds RedemptionPresenter objects from three providers: a Context, a RedemptionUserUseCase and
 * a CouponListUseCase. get reads all three on each call and passes them to the constructor in that
 * fixed order. create only wraps the providers, and newInstance takes ready values instead.
 */
package com.valbelix.minda.ui.components.redeem;

import android.content.Context;

import com.valbelix.minda.domain.CouponListUseCase;
import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionPresenter_Factory implements Factory<RedemptionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

  private final Provider<CouponListUseCase> couponListUseCaseProvider;

  public RedemptionPresenter_Factory(Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider,
      Provider<CouponListUseCase> couponListUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
    this.couponListUseCaseProvider = couponListUseCaseProvider;
  }

  @Override
  public RedemptionPresenter get() {
    // Arguments are evaluated left to right, so the Context provider runs first and the
    // coupon-list provider last, and each get call yields a separate presenter.
    return new RedemptionPresenter(
        contextProvider.get(),
        redemptionUserUseCaseProvider.get(),
        couponListUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the factories without dependencies, which hand back
   * one shared static instance.
   */
  public static RedemptionPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider,
      Provider<CouponListUseCase> couponListUseCaseProvider) {
    return new RedemptionPresenter_Factory(
        contextProvider, redemptionUserUseCaseProvider, couponListUseCaseProvider);
  }

  /**
   * Proxies {@link RedemptionPresenter#RedemptionPresenter(Context,RedemptionUserUseCase,CouponListUseCase)}.
   */
  public static RedemptionPresenter newInstance(
      Context context,
      RedemptionUserUseCase redemptionUserUseCase,
      CouponListUseCase couponListUseCase) {
    return new RedemptionPresenter(context, redemptionUserUseCase, couponListUseCase);
  }
}
