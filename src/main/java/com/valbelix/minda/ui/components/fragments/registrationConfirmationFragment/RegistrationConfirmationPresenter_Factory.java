/*
 * Produces RegistrationConfirmationPresenter instances from a Context, a VerifyOTPUseCase and a
 * GenerateOTPUseCase. It needs the same three dependencies as the OTP presenters. The providers
 * are only stored at construction. Each get resolves each of them once and forwards the values to
 * newInstance, whose constructor call gives every get its own presenter.
 */
package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment;

import android.content.Context;

import com.valbelix.minda.domain.GenerateOTPUseCase;
import com.valbelix.minda.domain.VerifyOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfirmationPresenter_Factory implements Factory<RegistrationConfirmationPresenter> {
  /**
   * Stored unresolved; get is the only place it is queried.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private final Provider<GenerateOTPUseCase> generateOTPUseCaseProvider;

  public RegistrationConfirmationPresenter_Factory(Provider<Context> contextProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
    this.generateOTPUseCaseProvider = generateOTPUseCaseProvider;
  }

  @Override
  public RegistrationConfirmationPresenter get() {
    // The lookups run in argument order: context, then verification, then generation. An exception
    // from one skips the remaining lookups and the constructor.
    return newInstance(contextProvider.get(), verifyOTPUseCaseProvider.get(), generateOTPUseCaseProvider.get());
  }

  /**
   * Wraps the providers in a factory; the constructor here takes them too, and neither one invokes
   * a provider.
   */
  public static RegistrationConfirmationPresenter_Factory create(
      Provider<Context> contextProvider, Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GenerateOTPUseCase> generateOTPUseCaseProvider) {
    return new RegistrationConfirmationPresenter_Factory(contextProvider, verifyOTPUseCaseProvider, generateOTPUseCaseProvider);
  }

  /**
   * Lets callers that already have the dependencies skip the providers; the constructor call is
   * the same one get ends in.
   */
  public static RegistrationConfirmationPresenter newInstance(Context context, VerifyOTPUseCase verifyOTPUseCase,
      GenerateOTPUseCase generateOTPUseCase) {
    return new RegistrationConfirmationPresenter(context, verifyOTPUseCase, generateOTPUseCase);
  }
}
