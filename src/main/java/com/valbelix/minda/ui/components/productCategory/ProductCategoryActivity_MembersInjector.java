/*
 * Sets the presenter field of a ProductCategoryActivity. create wraps a presenter provider.
 * injectMembers takes one presenter from that provider and passes it to the static setter, which
 * writes the field directly.
 */
package com.valbelix.minda.ui.components.productCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryActivity_MembersInjector implements MembersInjector<ProductCategoryActivity> {
  private final Provider<ProductCategoryPresenter> productCategoryPresenterProvider;

  public ProductCategoryActivity_MembersInjector(
      Provider<ProductCategoryPresenter> productCategoryPresenterProvider) {
    this.productCategoryPresenterProvider = productCategoryPresenterProvider;
  }

  public static MembersInjector<ProductCategoryActivity> create(
      Provider<ProductCategoryPresenter> productCategoryPresenterProvider) {
    return new ProductCategoryActivity_MembersInjector(productCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(ProductCategoryActivity instance) {
    // The provider is asked again on every call, so the provider decides whether instances share a
    // presenter.
    injectProductCategoryPresenter(instance, productCategoryPresenterProvider.get());
  }

  public static void injectProductCategoryPresenter(ProductCategoryActivity instance,
      ProductCategoryPresenter productCategoryPresenter) {
    instance.productCategoryPresenter = productCategoryPresenter;
  }
}
