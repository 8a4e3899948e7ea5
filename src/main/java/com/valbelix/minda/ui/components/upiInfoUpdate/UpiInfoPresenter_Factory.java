/*
 * Produces UpiInfoPresenter objects backed by a Context and an UpdateBankDetailsUseCase. Its two
 * final Provider fields are set once at construction, and every get call reads them again to build
 * a separate presenter. newInstance offers the same construction for code that already holds both
 * dependencies.
 */
package com.valbelix.minda.ui.components.upiInfoUpdate;

import android.content.Context;

import com.valbelix.minda.domain.UpdateBankDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpiInfoPresenter_Factory implements Factory<UpiInfoPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider;

    public UpiInfoPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.updateBankDetailsUseCaseProvider = updateBankDetailsUseCaseProvider;
    }

    @Override
    public UpiInfoPresenter get() {
        // Two get calls give two distinct presenter objects, even when both providers return the
        // same dependencies each time.
        return new UpiInfoPresenter(contextProvider.get(), updateBankDetailsUseCaseProvider.get());
    }

    public static UpiInfoPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<UpdateBankDetailsUseCase> updateBankDetailsUseCaseProvider) {
        return new UpiInfoPresenter_Factory(contextProvider, updateBankDetailsUseCaseProvider);
    }

    public static UpiInfoPresenter newInstance(
            Context context, UpdateBankDetailsUseCase updateBankDetailsUseCase) {
        return new UpiInfoPresenter(context, updateBankDetailsUseCase);
    }
}
