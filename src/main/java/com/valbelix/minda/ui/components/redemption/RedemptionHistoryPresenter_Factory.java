/*
 * Builds RedemptionHistoryPresenter objects for Dagger from three providers: an Android Context, a
 * RedemptionListUseCase and a RedemptionUserUseCase. create stores the providers in a new factory.
 * Each get call pulls one value from each provider and passes them to the presenter constructor.
 * newInstance does the same construction with values the caller already holds, bypassing the
 * providers.
 */
package com.valbelix.minda.ui.components.redemption;

import android.content.Context;

import com.valbelix.minda.domain.RedemptionListUseCase;
import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionHistoryPresenter_Factory implements Factory<RedemptionHistoryPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<RedemptionListUseCase> redemptionUseCaseProvider;
  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

  public RedemptionHistoryPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUseCaseProvider = redemptionUseCaseProvider;
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
  }

  @Override
  public RedemptionHistoryPresenter get() {
    // Argument order must match the presenter constructor: context, then list use case, then user
    // use case. A new presenter is built on every call, and the providers are resolved again each
    // time.
    return new RedemptionHistoryPresenter(contextProvider.get(), redemptionUseCaseProvider.get(), redemptionUserUseCaseProvider.get());
  }

  public static RedemptionHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    return new RedemptionHistoryPresenter_Factory(contextProvider, redemptionUseCaseProvider, redemptionUserUseCaseProvider);
  }

  public static RedemptionHistoryPresenter newInstance(
      Context context,
      RedemptionListUseCase redemptionListUseCase,
      RedemptionUserUseCase redemptionUserUseCase) {
    return new RedemptionHistoryPresenter(context, redemptionListUseCase, redemptionUserUseCase);
  }
}
