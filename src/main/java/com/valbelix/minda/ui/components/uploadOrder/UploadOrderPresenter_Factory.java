/*
 * Builds upload-order presenters from three providers: a context, a distributor-list use case and
 * an order-upload use case. get() pulls one value from each provider and passes them to the
 * presenter constructor in that fixed order. create() only stores the providers, and newInstance()
 * skips providers entirely for callers that already hold the three values.
 */
package com.valbelix.minda.ui.components.uploadOrder;

import android.content.Context;

import com.valbelix.minda.domain.GetDistributorListUseCase;
import com.valbelix.minda.domain.OrderUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadOrderPresenter_Factory implements Factory<UploadOrderPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetDistributorListUseCase> distributorListUseCaseProvider;

  private final Provider<OrderUploadUseCase> orderUploadUseCaseProvider;

  public UploadOrderPresenter_Factory(Provider<Context> contextProvider, Provider<GetDistributorListUseCase> distributorListUseCaseProvider, Provider<OrderUploadUseCase> orderUploadUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.distributorListUseCaseProvider = distributorListUseCaseProvider;
    this.orderUploadUseCaseProvider = orderUploadUseCaseProvider;
  }

  @Override
  public UploadOrderPresenter get() {
    // Arguments are evaluated left to right, so the context provider is asked first. Each call
    // asks every provider again, so each result is a new presenter built from what the providers
    // return at that moment.
    return new UploadOrderPresenter(contextProvider.get(), distributorListUseCaseProvider.get(), orderUploadUseCaseProvider.get());
  }

  public static UploadOrderPresenter_Factory create(Provider<Context> contextProvider, Provider<GetDistributorListUseCase> distributorListUseCaseProvider, Provider<OrderUploadUseCase> orderUploadUseCaseProvider) {  
    return new UploadOrderPresenter_Factory(contextProvider, distributorListUseCaseProvider, orderUploadUseCaseProvider);
  }

  public static UploadOrderPresenter newInstance(Context context, GetDistributorListUseCase distributorListUseCase, OrderUploadUseCase orderUploadUseCase) {  
    return new UploadOrderPresenter(context, distributorListUseCase, orderUploadUseCase);
  }
}
