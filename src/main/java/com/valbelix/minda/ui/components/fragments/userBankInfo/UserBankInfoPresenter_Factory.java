/*
 * Builds UserBankInfoPresenter objects from a Context, an UploadUserUseCase and a
 * BankDetailsUseCase. The constructor and create only keep the providers. get resolves one value
 * from each and passes them to newInstance, whose constructor call returns a separate presenter
 * for every get. The dependencies differ from those of the OTP presenters, so the argument order
 * here must track this presenter's own constructor.
 */
package com.valbelix.minda.ui.components.fragments.userBankInfo;

import android.content.Context;

import com.valbelix.minda.domain.BankDetailsUseCase;
import com.valbelix.minda.domain.UploadUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBankInfoPresenter_Factory implements Factory<UserBankInfoPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Queried only when get runs; holding it performs no upload-related work.
   */
  private final Provider<UploadUserUseCase> uploadUserUseCaseProvider;

  private final Provider<BankDetailsUseCase> bankDetailsUseCaseProvider;

  public UserBankInfoPresenter_Factory(Provider<Context> contextProvider,
      Provider<UploadUserUseCase> uploadUserUseCaseProvider,
      Provider<BankDetailsUseCase> bankDetailsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.uploadUserUseCaseProvider = uploadUserUseCaseProvider;
    this.bankDetailsUseCaseProvider = bankDetailsUseCaseProvider;
  }

  @Override
  public UserBankInfoPresenter get() {
    // Arguments resolve left to right, Context first, and a throwing provider aborts before the
    // presenter is built.
    return newInstance(contextProvider.get(), uploadUserUseCaseProvider.get(), bankDetailsUseCaseProvider.get());
  }

  public static UserBankInfoPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UploadUserUseCase> uploadUserUseCaseProvider,
      Provider<BankDetailsUseCase> bankDetailsUseCaseProvider) {
    return new UserBankInfoPresenter_Factory(contextProvider, uploadUserUseCaseProvider, bankDetailsUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies; get funnels through
   * it, so changing the presenter's constructor means changing only this call and its parameters.
   */
  public static UserBankInfoPresenter newInstance(Context context, UploadUserUseCase uploadUserUseCase,
      BankDetailsUseCase bankDetailsUseCase) {
    return new UserBankInfoPresenter(context, uploadUserUseCase, bankDetailsUseCase);
  }
}
