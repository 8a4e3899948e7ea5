/*
 * Builds MilestoneIncentivesPresenter objects for Dagger from a Context Provider and a UserUseCase
 * Provider. Each get() call asks both providers for a value and constructs a new presenter from
 * them. create() binds a given pair of providers into a new factory. newInstance() uses values the
 * caller supplies instead of providers.
 */
package com.valbelix.minda.ui.components.milestoneIncentives;

import android.content.Context;

import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilestoneIncentivesPresenter_Factory implements Factory<MilestoneIncentivesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public MilestoneIncentivesPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public MilestoneIncentivesPresenter get() {
    // Context is obtained before the user use case. If the context provider throws, the use-case
    // provider is never reached.
    return new MilestoneIncentivesPresenter(contextProvider.get(), userUseCaseProvider.get());
  }

  public static MilestoneIncentivesPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new MilestoneIncentivesPresenter_Factory(contextProvider, userUseCaseProvider);
  }

  /**
   * Proxies {@link MilestoneIncentivesPresenter#MilestoneIncentivesPresenter(Context, UserUseCase)}.
   */
  public static MilestoneIncentivesPresenter newInstance(
      Context context, UserUseCase userUseCase) {
    return new MilestoneIncentivesPresenter(context, userUseCase);
  }
}
