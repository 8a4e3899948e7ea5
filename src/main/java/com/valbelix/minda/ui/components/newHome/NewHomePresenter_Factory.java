/*
 * Creates NewHomePresenter instances from a Context provider and a ProductDetailListUseCase
 * provider. Here the context comes first, unlike in the coupon presenter factory, and get keeps
 * that order to match the constructor. newInstance offers the same construction with the
 * dependencies supplied directly.
 */
package com.valbelix.minda.ui.components.newHome;

import android.content.Context;

import com.valbelix.minda.domain.ProductDetailListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomePresenter_Factory implements Factory<NewHomePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ProductDetailListUseCase> productDetailListUseCaseProvider;

  public NewHomePresenter_Factory(Provider<Context> contextProvider,
      Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.productDetailListUseCaseProvider = productDetailListUseCaseProvider;
  }

  @Override
  public NewHomePresenter get() {
    // Both providers are resolved on every call, so each call yields a separate presenter. Whether
    // the context and use case are shared between presenters depends on their providers.
    return new NewHomePresenter(contextProvider.get(), productDetailListUseCaseProvider.get());
  }

  public static NewHomePresenter_Factory create(Provider<Context> contextProvider, Provider<ProductDetailListUseCase> productDetailListUseCaseProvider) {
    return new NewHomePresenter_Factory(contextProvider, productDetailListUseCaseProvider);
  }

  /** Proxies {@link NewHomePresenter#NewHomePresenter(Context, ProductDetailListUseCase)}. */
  public static NewHomePresenter newInstance(Context context, ProductDetailListUseCase productDetailListUseCase) {
    return new NewHomePresenter(context, productDetailListUseCase);
  }
}
