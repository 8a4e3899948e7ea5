/*
 * Supplies UserMobileVerificationPresenter objects to Dagger from three held providers: a Context,
 * a GenerateOTPUseCase and a CheckMobileNumberUseCase. get() pulls one value from each provider
 * per call and feeds them to the presenter constructor. create only wraps the providers, and
 * newInstance skips them for callers that already hold the three dependencies.
 */
package com.valbelix.minda.ui.components.fragments.userVerification;

import android.content.Context;

import com.valbelix.minda.domain.CheckMobileNumberUseCase;
import com.valbelix.minda.domain.GenerateOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMobileVerificationPresenter_Factory
    implements Factory<UserMobileVerificationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  private final Provider<CheckMobileNumberUseCase> checkMobileNumberUseCaseProvider;

  public UserMobileVerificationPresenter_Factory(Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider,
      Provider<CheckMobileNumberUseCase> checkMobileNumberUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
    this.checkMobileNumberUseCaseProvider = checkMobileNumberUseCaseProvider;
  }

  @Override
  public UserMobileVerificationPresenter get() {
    // The providers are read left to right in constructor-parameter order, with one get() each, so
    // every call builds a new presenter. Whether the context and use cases are shared across
    // presenters depends on how those providers are bound.
    return new UserMobileVerificationPresenter(
        contextProvider.get(),
        generateOTPUseCaseProvider.get(),
        checkMobileNumberUseCaseProvider.get());
  }

  public static UserMobileVerificationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider,
      Provider<CheckMobileNumberUseCase> checkMobileNumberUseCaseProvider) {
    return new UserMobileVerificationPresenter_Factory(
        contextProvider, generateOTPUseCaseProvider, checkMobileNumberUseCaseProvider);
  }

  public static UserMobileVerificationPresenter newInstance(
      Context context,
      GenerateOTPUseCase generateOTPUseCase,
      CheckMobileNumberUseCase checkMobileNumberUseCase) {
    return new UserMobileVerificationPresenter(context, generateOTPUseCase, checkMobileNumberUseCase);
  }
}
