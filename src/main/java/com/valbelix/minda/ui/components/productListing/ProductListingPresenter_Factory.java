/*
 * Builds ProductListingPresenter objects from a Context provider and a ProductDetailListUseCase
 * provider. get asks both providers for values on each call and passes them to the constructor,
 * Context first. create only stores the providers, and newInstance builds directly from values
 * already in hand.
 */
package com.valbelix.minda.ui.components.productListing;

import android.content.Context;

import com.valbelix.minda.domain.ProductDetailListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListingPresenter_Factory implements Factory<ProductListingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductDetailListUseCase> productDetailListUseCaseProvider;

  public ProductListingPresenter_Factory(Provider<Context> contextProvider,
      Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.productDetailListUseCaseProvider = productDetailListUseCaseProvider;
  }

  @Override
  public ProductListingPresenter get() {
    // No value is cached here: two get calls yield two presenters, each built with whatever the
    // providers return at that moment.
    return new ProductListingPresenter(
        contextProvider.get(), productDetailListUseCaseProvider.get());
  }

  public static ProductListingPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {
    return new ProductListingPresenter_Factory(contextProvider, productDetailListUseCaseProvider);
  }

  /**
   * Proxies {@link ProductListingPresenter#ProductListingPresenter(Context,ProductDetailListUseCase)}.
   */
  public static ProductListingPresenter newInstance(
      Context context, ProductDetailListUseCase productDetailListUseCase) {
    return new ProductListingPresenter(context, productDetailListUseCase);
  }
}
