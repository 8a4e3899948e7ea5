/*
 * Supplies upse-target presenters built from a context and a user use case. get() draws one value
 * from each stored provider, context first, and passes both to the constructor. newInstance() does
 * the same construction from values the caller already has, and create() only wraps the two
 * providers.
 */
package com.valbelix.minda.ui.components.upseTarget;

import android.content.Context;

import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpseTargetPresenter_Factory implements Factory<UpseTargetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public UpseTargetPresenter_Factory(Provider<Context> contextProvider, Provider<UserUseCase> userUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UpseTargetPresenter get() {
    // Nothing is cached here, so every call yields a new presenter.
    return new UpseTargetPresenter(contextProvider.get(), userUseCaseProvider.get());
  }

  public static UpseTargetPresenter_Factory create(Provider<Context> contextProvider, Provider<UserUseCase> userUseCaseProvider) {  
    return new UpseTargetPresenter_Factory(contextProvider, userUseCaseProvider);
  }

  public static UpseTargetPresenter newInstance(Context context, UserUseCase userUseCase) {  
    return new UpseTargetPresenter(context, userUseCase);
  }
}
