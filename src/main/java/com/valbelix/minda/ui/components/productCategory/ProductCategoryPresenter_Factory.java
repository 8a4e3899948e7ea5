/*
 * Builds ProductCategoryPresenter objects from a Context provider and a category-list use case
 * provider. get resolves both providers anew on each call and feeds the results to the
 * constructor. create only wraps the providers, while newInstance skips them and takes values the
 * caller already holds.
 */
package com.valbelix.minda.ui.components.productCategory;

import android.content.Context;

import com.valbelix.minda.domain.ProductCategoryListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProductCategoryPresenter from a Context and a ProductCategoryListUseCase, which must match the
 * presenter constructor's argument order.
 */
public final class ProductCategoryPresenter_Factory implements Factory<ProductCategoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductCategoryListUseCase> productCategoryListUseCaseProvider;

  public ProductCategoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<ProductCategoryListUseCase> productCategoryListUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.productCategoryListUseCaseProvider = productCategoryListUseCaseProvider;
  }

  @Override
  public ProductCategoryPresenter get() {
    // The Context is resolved before the use case, so if both providers do work, it runs in that
    // order on every call.
    return new ProductCategoryPresenter(
        contextProvider.get(), productCategoryListUseCaseProvider.get());
  }

  public static ProductCategoryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ProductCategoryListUseCase> productCategoryListUseCaseProvider) {
    return new ProductCategoryPresenter_Factory(contextProvider, productCategoryListUseCaseProvider);
  }

  /** Proxies {@link ProductCategoryPresenter#ProductCategoryPresenter(Context,ProductCategoryListUseCase)}. */
  public static ProductCategoryPresenter newInstance(
      Context context, ProductCategoryListUseCase productCategoryListUseCase) {
    // Does the same construction as get, for callers that already have both values.
    return new ProductCategoryPresenter(context, productCategoryListUseCase);
  }
}
