/*
 * Builds OtpFragmentPresenter objects from three providers: an Android Context, a VerifyOTPUseCase
 * and a GenerateOTPUseCase. Neither the constructor nor create calls a provider; they only store
 * them, so nothing is resolved until get runs. Then get takes one value from each provider and
 * passes them to newInstance, which calls the presenter constructor, so every get returns a new
 * presenter object.
 */
package com.valbelix.minda.ui.components.fragments.otp;

import android.content.Context;

import com.valbelix.minda.domain.GenerateOTPUseCase;
import com.valbelix.minda.domain.VerifyOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpFragmentPresenter_Factory implements Factory<OtpFragmentPresenter> {
  /**
   * Kept as a provider rather than a value, so each get asks it again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  public OtpFragmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
  }

  @Override
  public OtpFragmentPresenter get() {
    // Java evaluates arguments left to right, so the Context is fetched first, and an exception
    // from any provider ends the call before the presenter is constructed.
    return newInstance(contextProvider.get(), verifyOTPUseCaseProvider.get(), generateOTPUseCaseProvider.get());
  }

  public static OtpFragmentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    return new OtpFragmentPresenter_Factory(contextProvider, verifyOTPUseCaseProvider, generateOTPUseCaseProvider);
  }

  public static OtpFragmentPresenter newInstance(Context context, VerifyOTPUseCase verifyOTPUseCase,
      GenerateOTPUseCase generateOTPUseCase) {
    return new OtpFragmentPresenter(context, verifyOTPUseCase, generateOTPUseCase);
  }
}
