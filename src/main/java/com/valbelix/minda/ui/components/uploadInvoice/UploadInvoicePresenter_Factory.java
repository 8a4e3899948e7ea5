/*
 * Builds UploadInvoicePresenter objects from three dependencies: an Android Context, a
 * GetDistributorListUseCase and an InvoiceUploadUseCase. The three Providers are kept in final
 * fields and read only inside get, so each presenter gets dependencies resolved when it is
 * created. create mirrors the constructor, and newInstance bypasses providers entirely. The
 * constructor, create and newInstance all take parameters in the same order, context, then
 * distributor list, then invoice upload, matching the presenter's constructor.
 */
package com.valbelix.minda.ui.components.uploadInvoice;

import android.content.Context;

import com.valbelix.minda.domain.GetDistributorListUseCase;
import com.valbelix.minda.domain.InvoiceUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadInvoicePresenter_Factory implements Factory<UploadInvoicePresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<GetDistributorListUseCase> distributorListUseCaseProvider;
    private final Provider<InvoiceUploadUseCase> invoiceUploadUseCaseProvider;

    public UploadInvoicePresenter_Factory(
            Provider<Context> contextProvider,
            Provider<GetDistributorListUseCase> distributorListUseCaseProvider,
            Provider<InvoiceUploadUseCase> invoiceUploadUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.distributorListUseCaseProvider = distributorListUseCaseProvider;
        this.invoiceUploadUseCaseProvider = invoiceUploadUseCaseProvider;
    }

    @Override
    public UploadInvoicePresenter get() {
        // The providers are read in the listed order; if one throws, the later ones are not asked
        // and no presenter is made.
        return new UploadInvoicePresenter(
                contextProvider.get(),
                distributorListUseCaseProvider.get(),
                invoiceUploadUseCaseProvider.get());
    }

    public static UploadInvoicePresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<GetDistributorListUseCase> distributorListUseCaseProvider,
            Provider<InvoiceUploadUseCase> invoiceUploadUseCaseProvider) {
        return new UploadInvoicePresenter_Factory(
                contextProvider, distributorListUseCaseProvider, invoiceUploadUseCaseProvider);
    }

    public static UploadInvoicePresenter newInstance(
            Context context,
            GetDistributorListUseCase distributorListUseCase,
            InvoiceUploadUseCase invoiceUploadUseCase) {
        return new UploadInvoicePresenter(context, distributorListUseCase, invoiceUploadUseCase);
    }
}
