/*
 * Builds LoginWithOtpPresenter objects for Dagger from a Context Provider and a GenerateOTPUseCase
 * Provider. Each get() call asks both for a value and constructs a new presenter. newInstance()
 * does the same with values the caller passes in.
 */
package com.valbelix.minda.ui.components.loginWithOtp;

import android.content.Context;

import com.valbelix.minda.domain.GenerateOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithOtpPresenter_Factory implements Factory<LoginWithOtpPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  public LoginWithOtpPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
  }

  @Override
  public LoginWithOtpPresenter get() {
    // The context provider is asked first, then the OTP use-case provider. A failure in the first
    // skips the second.
    return new LoginWithOtpPresenter(
        contextProvider.get(),
        generateOTPUseCaseProvider.get());
  }

  /**
   * Allocates a new factory per call, tied to the two providers given.
   */
  public static LoginWithOtpPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    return new LoginWithOtpPresenter_Factory(contextProvider, generateOTPUseCaseProvider);
  }

  /**
   * Proxies {@link LoginWithOtpPresenter#LoginWithOtpPresenter(Context, GenerateOTPUseCase)}.
   */
  public static LoginWithOtpPresenter newInstance(
      Context context,
      GenerateOTPUseCase generateOTPUseCase) {
    return new LoginWithOtpPresenter(context, generateOTPUseCase);
  }
}
