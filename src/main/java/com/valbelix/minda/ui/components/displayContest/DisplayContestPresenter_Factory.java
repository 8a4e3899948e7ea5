/*
 * Builds DisplayContestPresenter instances for Dagger from two providers, one for the Android
 * Context and one for DisplayContestUseCase. get() asks each provider for a value on every call
 * and passes both to the presenter constructor, so whether two presenters share objects depends on
 * how those providers are bound. newInstance skips the providers and takes the two dependencies
 * directly.
 */
package com.valbelix.minda.ui.components.displayContest;

import android.content.Context;

import com.valbelix.minda.domain.DisplayContestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayContestPresenter_Factory implements Factory<DisplayContestPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DisplayContestUseCase> displayContestUseCaseProvider;

  public DisplayContestPresenter_Factory(Provider<Context> contextProvider,
      Provider<DisplayContestUseCase> displayContestUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.displayContestUseCaseProvider = displayContestUseCaseProvider;
  }

  @Override
  public DisplayContestPresenter get() {
    // The Context is fetched before the use case, and the argument order must match the presenter
    // constructor.
    return new DisplayContestPresenter(contextProvider.get(), displayContestUseCaseProvider.get());
  }

  public static DisplayContestPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DisplayContestUseCase> displayContestUseCaseProvider) {
    return new DisplayContestPresenter_Factory(contextProvider, displayContestUseCaseProvider);
  }

  public static DisplayContestPresenter newInstance(Context context,
      DisplayContestUseCase displayContestUseCase) {
    return new DisplayContestPresenter(context, displayContestUseCase);
  }
}
