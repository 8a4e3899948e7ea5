/*
 * Builds AccessoriesCouponPresenter objects for Dagger from a Context and a CaptureSaleCase. The
 * instance path (get) resolves both dependencies from their providers on each call, while the
 * static newInstance takes ready values and skips the providers.
 */
package com.valbelix.minda.ui.components.accessoriesCoupon;

import android.content.Context;

import com.valbelix.minda.domain.CaptureSaleCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessoriesCouponPresenter_Factory implements Factory<AccessoriesCouponPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CaptureSaleCase> captureSaleCaseProvider;

  public AccessoriesCouponPresenter_Factory(Provider<Context> contextProvider,
      Provider<CaptureSaleCase> captureSaleCaseProvider) {
    this.contextProvider = contextProvider;
    this.captureSaleCaseProvider = captureSaleCaseProvider;
  }

  @Override
  public AccessoriesCouponPresenter get() {
    // Context is fetched before the use case, matching the constructor's argument order; each get
    // call asks both providers again.
    return new AccessoriesCouponPresenter(contextProvider.get(), captureSaleCaseProvider.get());
  }

  public static AccessoriesCouponPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CaptureSaleCase> captureSaleCaseProvider) {
    return new AccessoriesCouponPresenter_Factory(contextProvider, captureSaleCaseProvider);
  }

  public static AccessoriesCouponPresenter newInstance(Context context,
      CaptureSaleCase captureSaleCase) {
    return new AccessoriesCouponPresenter(context, captureSaleCase);
  }
}
