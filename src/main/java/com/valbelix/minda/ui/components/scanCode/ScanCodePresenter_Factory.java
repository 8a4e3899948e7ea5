/*
 * Builds ScanCodePresenter objects for Dagger from a Context, a CaptureSaleCase and a UserUseCase.
 * The three providers are stored at creation and read only in get, so dependencies are resolved at
 * each presenter request rather than when the factory is made. newInstance skips the providers and
 * takes the values directly.
 */
package com.valbelix.minda.ui.components.scanCode;

import android.content.Context;

import com.valbelix.minda.domain.CaptureSaleCase;
import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<CaptureSaleCase> captureSaleCaseProvider;
  private final Provider<UserUseCase> userUseCaseProvider;

  public ScanCodePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CaptureSaleCase> captureSaleCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.captureSaleCaseProvider = captureSaleCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // Providers are read left to right (Context, CaptureSaleCase, UserUseCase) to match the
    // constructor's parameter order. Swapping two arguments of different types would not compile.
    return new ScanCodePresenter(contextProvider.get(), captureSaleCaseProvider.get(), userUseCaseProvider.get());
  }

  public static ScanCodePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<CaptureSaleCase> captureSaleCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new ScanCodePresenter_Factory(contextProvider, captureSaleCaseProvider, userUseCaseProvider);
  }

  public static ScanCodePresenter newInstance(
      Context context,
      CaptureSaleCase captureSaleCase,
      UserUseCase userUseCase) {
    // The caller must supply all three values, since no provider is consulted here.
    return new ScanCodePresenter(context, captureSaleCase, userUseCase);
  }
}
