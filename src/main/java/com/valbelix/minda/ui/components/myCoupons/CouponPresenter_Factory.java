/*
 * Builds CouponPresenter objects from two providers: a RedemptionUserUseCase and an Android
 * Context, passed to the constructor in that order. get resolves both providers on each call,
 * while the static newInstance skips providers and takes ready dependencies.
 */
package com.valbelix.minda.ui.components.myCoupons;

import android.content.Context;

import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;
  private final Provider<Context> contextProvider;

  public CouponPresenter_Factory(Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider,
      Provider<Context> contextProvider) {
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponPresenter get() {
    // Each get call asks both providers again and constructs a new presenter. The argument order
    // must match the CouponPresenter constructor: use case first, then context.
    return new CouponPresenter(redemptionUserUseCaseProvider.get(), contextProvider.get());
  }

  public static CouponPresenter_Factory create(Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider, Provider<Context> contextProvider) {
    return new CouponPresenter_Factory(redemptionUserUseCaseProvider, contextProvider);
  }

  /** Proxies {@link CouponPresenter#CouponPresenter(RedemptionUserUseCase, Context)}. */
  public static CouponPresenter newInstance(RedemptionUserUseCase redemptionUserUseCase, Context context) {
    return new CouponPresenter(redemptionUserUseCase, context);
  }
}
