/*
 * Builds RaiseComplainsPresenter objects from a Context provider and a RedemptionUserUseCase
 * provider. get resolves both on each call and passes them to the constructor in that order.
 * create just stores the providers, and newInstance builds from values the caller already has.
 */
package com.valbelix.minda.ui.components.raiseComplains;

import android.content.Context;

import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaiseComplainsPresenter_Factory implements Factory<RaiseComplainsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

  public RaiseComplainsPresenter_Factory(Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
  }

  @Override
  public RaiseComplainsPresenter get() {
    // Both providers are read on every call, so any caching happens in the providers and not here;
    // the Context is read first.
    return new RaiseComplainsPresenter(contextProvider.get(), redemptionUserUseCaseProvider.get());
  }

  public static RaiseComplainsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
    return new RaiseComplainsPresenter_Factory(contextProvider, redemptionUserUseCaseProvider);
  }

  /**
   * Proxies {@link RaiseComplainsPresenter#RaiseComplainsPresenter(Context,RedemptionUserUseCase)}.
   */
  public static RaiseComplainsPresenter newInstance(
      Context context, RedemptionUserUseCase redemptionUserUseCase) {
    return new RaiseComplainsPresenter(context, redemptionUserUseCase);
  }
}
