/*
 * Supplies SearchCouponPresenter objects to Dagger from a Context provider and a
 * SearchCouponUseCase provider. get resolves both and constructs the presenter. create wraps the
 * given providers in a new factory, and newInstance builds a presenter from values already at
 * hand.
 */
package com.valbelix.minda.ui.components.searchCoupon;

import android.content.Context;

import com.valbelix.minda.domain.SearchCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCouponPresenter_Factory implements Factory<SearchCouponPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<SearchCouponUseCase> searchCouponUseCaseProvider;

  public SearchCouponPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SearchCouponUseCase> searchCouponUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.searchCouponUseCaseProvider = searchCouponUseCaseProvider;
  }

  @Override
  public SearchCouponPresenter get() {
    // A new presenter is built per call. Any sharing of the use case or context comes from how
    // those providers are scoped.
    return new SearchCouponPresenter(contextProvider.get(), searchCouponUseCaseProvider.get());
  }

  public static SearchCouponPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SearchCouponUseCase> searchCouponUseCaseProvider) {
    return new SearchCouponPresenter_Factory(contextProvider, searchCouponUseCaseProvider);
  }

  public static SearchCouponPresenter newInstance(
      Context context,
      SearchCouponUseCase searchCouponUseCase) {
    return new SearchCouponPresenter(context, searchCouponUseCase);
  }
}
