/*
 * Creates TransactionHistoryPresenter objects from an Android Context and a
 * TransactionHistoryUseCase. The two Providers are stored at construction and read only inside
 * get, so nothing is resolved until a presenter is requested. newInstance makes the same
 * constructor call with values already in hand.
 */
package com.valbelix.minda.ui.components.transaction;

import android.content.Context;

import com.valbelix.minda.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryPresenter_Factory implements Factory<TransactionHistoryPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<TransactionHistoryUseCase> transactionUseCaseProvider;

    public TransactionHistoryPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.transactionUseCaseProvider = transactionUseCaseProvider;
    }

    @Override
    public TransactionHistoryPresenter get() {
        // Argument order must match the presenter's constructor, context first and use case
        // second; get asks each provider once per call.
        return new TransactionHistoryPresenter(
                contextProvider.get(), transactionUseCaseProvider.get());
    }

    public static TransactionHistoryPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
        // create only wraps the constructor and takes the providers in the same
        // context-then-use-case order.
        return new TransactionHistoryPresenter_Factory(contextProvider, transactionUseCaseProvider);
    }

    public static TransactionHistoryPresenter newInstance(
            Context context, TransactionHistoryUseCase transactionHistoryUseCase) {
        return new TransactionHistoryPresenter(context, transactionHistoryUseCase);
    }
}
