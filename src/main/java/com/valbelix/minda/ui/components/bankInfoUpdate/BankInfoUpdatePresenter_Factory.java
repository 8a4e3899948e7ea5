/*
 * Creates BankInfoUpdatePresenter objects from a Context and an UpdateBankDetailsUseCase, as a
 * Dagger Factory. create and the constructor only store the two providers; nothing is resolved
 * until get runs.
 */
package com.valbelix.minda.ui.components.bankInfoUpdate;

import android.content.Context;

import com.valbelix.minda.domain.UpdateBankDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankInfoUpdatePresenter_Factory implements Factory<BankInfoUpdatePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider;

  public BankInfoUpdatePresenter_Factory(Provider<Context> contextProvider,
      Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.updateBankDetailsUseCaseProvider = updateBankDetailsUseCaseProvider;
  }

  @Override
  public BankInfoUpdatePresenter get() {
    // Both providers are queried on every call, in argument order, so a failure from either
    // provider surfaces here rather than at construction.
    return new BankInfoUpdatePresenter(contextProvider.get(), updateBankDetailsUseCaseProvider.get());
  }

  public static BankInfoUpdatePresenter_Factory create(Provider<Context> contextProvider,
      Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider) {
    return new BankInfoUpdatePresenter_Factory(contextProvider, updateBankDetailsUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold both dependencies.
   */
  public static BankInfoUpdatePresenter newInstance(Context context,
      UpdateBankDetailsUseCase updateBankDetailsUseCase) {
    return new BankInfoUpdatePresenter(context, updateBankDetailsUseCase);
  }
}
