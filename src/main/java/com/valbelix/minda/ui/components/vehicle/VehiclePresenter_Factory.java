/*
 * Creates vehicle presenters from a context and a product-detail-list use case. The factory keeps
 * two providers, and get() reads each once per call before constructing a presenter. newInstance()
 * offers the same construction for values already in hand, and create() just wraps the providers
 * in a new factory.
 */
package com.valbelix.minda.ui.components.vehicle;

import android.content.Context;

import com.valbelix.minda.domain.ProductDetailListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehiclePresenter_Factory implements Factory<VehiclePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductDetailListUseCase> productDetailListUseCaseProvider;

  public VehiclePresenter_Factory(Provider<Context> contextProvider, Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.productDetailListUseCaseProvider = productDetailListUseCaseProvider;
  }

  @Override
  public VehiclePresenter get() {
    // A fresh presenter is built on each call, and nothing is kept between calls.
    return new VehiclePresenter(contextProvider.get(), productDetailListUseCaseProvider.get());
  }

  public static VehiclePresenter_Factory create(Provider<Context> contextProvider, Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {  
    return new VehiclePresenter_Factory(contextProvider, productDetailListUseCaseProvider);
  }

  public static VehiclePresenter newInstance(Context context, ProductDetailListUseCase productDetailListUseCase) {  
    return new VehiclePresenter(context, productDetailListUseCase);
  }
}
