/*
 * Supplies RedemptionModePresenter objects to Dagger, built from a Context and a
 * RedemptionUserUseCase. The two providers are held from construction. get resolves both and calls
 * the presenter constructor, while newInstance takes already resolved values for callers that do
 * not go through providers.
 */
package com.valbelix.minda.ui.components.redemptionMode;

import android.content.Context;

import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionModePresenter_Factory implements Factory<RedemptionModePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

  public RedemptionModePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
  }

  @Override
  public RedemptionModePresenter get() {
    // Each call resolves both providers again and builds a fresh presenter. The context comes
    // first to match the constructor's parameter order.
    return new RedemptionModePresenter(contextProvider.get(), redemptionUserUseCaseProvider.get());
  }

  public static RedemptionModePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    return new RedemptionModePresenter_Factory(contextProvider, redemptionUserUseCaseProvider);
  }

  public static RedemptionModePresenter newInstance(
      Context context,
      RedemptionUserUseCase redemptionUserUseCase) {
    return new RedemptionModePresenter(context, redemptionUserUseCase);
  }
}
