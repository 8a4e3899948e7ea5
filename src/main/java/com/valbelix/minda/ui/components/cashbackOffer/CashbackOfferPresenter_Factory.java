/*
 * Supplies CashbackOfferPresenter objects to Dagger from a Context and a
 * CashbackPerformanceUseCase. The factory keeps providers, not values, so each get builds a
 * presenter from freshly requested dependencies. newInstance is the provider-free path for callers
 * holding both values.
 */
package com.valbelix.minda.ui.components.cashbackOffer;

import android.content.Context;

import com.valbelix.minda.domain.CashbackPerformanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackOfferPresenter_Factory implements Factory<CashbackOfferPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CashbackPerformanceUseCase> cashbackPerformanceUseCaseProvider;

  public CashbackOfferPresenter_Factory(Provider<Context> contextProvider,
      Provider<CashbackPerformanceUseCase> cashbackPerformanceUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.cashbackPerformanceUseCaseProvider = cashbackPerformanceUseCaseProvider;
  }

  @Override
  public CashbackOfferPresenter get() {
    // A provider that throws stops construction before any presenter exists.
    return new CashbackOfferPresenter(contextProvider.get(), cashbackPerformanceUseCaseProvider.get());
  }

  /**
   * Returns a new factory each time, unlike the dependency-free factories that share one instance.
   */
  public static CashbackOfferPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CashbackPerformanceUseCase> cashbackPerformanceUseCaseProvider) {
    return new CashbackOfferPresenter_Factory(contextProvider, cashbackPerformanceUseCaseProvider);
  }

  public static CashbackOfferPresenter newInstance(Context context,
      CashbackPerformanceUseCase cashbackPerformanceUseCase) {
    return new CashbackOfferPresenter(context, cashbackPerformanceUseCase);
  }
}
