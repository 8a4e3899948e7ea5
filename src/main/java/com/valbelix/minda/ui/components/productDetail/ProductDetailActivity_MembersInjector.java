/*
 * Sets the presenter field of a ProductDetailActivity. injectMembers fetches a presenter from the
 * provider held since construction and routes it through the static setter, which assigns the
 * field directly.
 */
package com.valbelix.minda.ui.components.productDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    return new ProductDetailActivity_MembersInjector(productDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // get is called once per injection, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns at that moment.
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
  }

  public static void injectProductDetailPresenter(ProductDetailActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
