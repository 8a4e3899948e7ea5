/*
 * Creates OtpDialogFragmentPresenter instances for Dagger from a Context, a VerifyOTPUseCase and a
 * GenerateOTPUseCase. The three providers are captured unresolved by the constructor or by create.
 * Each get fetches one value from every provider and passes them to newInstance, which calls the
 * presenter constructor directly. As a result, no presenter is shared between calls to get.
 */
package com.valbelix.minda.ui.components.fragments.otpDialogFragment;

import android.content.Context;

import com.valbelix.minda.domain.GenerateOTPUseCase;
import com.valbelix.minda.domain.VerifyOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpDialogFragmentPresenter_Factory implements Factory<OtpDialogFragmentPresenter> {
  /**
   * Read only inside get; storing it here calls nothing on it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  public OtpDialogFragmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
  }

  @Override
  public OtpDialogFragmentPresenter get() {
    // Arguments are fetched left to right, Context first, and a failing provider stops
    // construction before the presenter exists.
    return newInstance(contextProvider.get(), verifyOTPUseCaseProvider.get(), generateOTPUseCaseProvider.get());
  }

  public static OtpDialogFragmentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    return new OtpDialogFragmentPresenter_Factory(contextProvider, verifyOTPUseCaseProvider, generateOTPUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the presenter without
   * wrapping them in providers; get also goes through here, leaving one construction path.
   */
  public static OtpDialogFragmentPresenter newInstance(Context context, VerifyOTPUseCase verifyOTPUseCase,
      GenerateOTPUseCase generateOTPUseCase) {
    return new OtpDialogFragmentPresenter(context, verifyOTPUseCase, generateOTPUseCase);
  }
}
