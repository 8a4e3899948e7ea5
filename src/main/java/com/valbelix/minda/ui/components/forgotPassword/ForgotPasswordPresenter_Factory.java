/*
 * Creates ForgotPasswordPresenter objects for Dagger from a Context provider and a
 * GenerateOTPUseCase provider. get() reads both providers on every call and builds a presenter
 * from them, while newInstance builds one from values the caller already has. create only wraps
 * the two providers in a new factory.
 */
package com.valbelix.minda.ui.components.forgotPassword;

import android.content.Context;

import com.valbelix.minda.domain.GenerateOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  public ForgotPasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // An exception from either provider propagates, and then no presenter is returned.
    return new ForgotPasswordPresenter(contextProvider.get(), generateOTPUseCaseProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    return new ForgotPasswordPresenter_Factory(contextProvider, generateOTPUseCaseProvider);
  }

  public static ForgotPasswordPresenter newInstance(Context context,
      GenerateOTPUseCase generateOTPUseCase) {
    return new ForgotPasswordPresenter(context, generateOTPUseCase);
  }
}
