/*
 * Does for a ProductCategoryFragment what the activity injector does. injectMembers pulls one
 * presenter from the stored provider and hands it to the static setter, which assigns the
 * fragment's field.
 */
package com.valbelix.minda.ui.components.productCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryFragment_MembersInjector implements MembersInjector<ProductCategoryFragment> {
  private final Provider<ProductCategoryPresenter> productCategoryPresenterProvider;

  public ProductCategoryFragment_MembersInjector(
      Provider<ProductCategoryPresenter> productCategoryPresenterProvider) {
    this.productCategoryPresenterProvider = productCategoryPresenterProvider;
  }

  public static MembersInjector<ProductCategoryFragment> create(
      Provider<ProductCategoryPresenter> productCategoryPresenterProvider) {
    return new ProductCategoryFragment_MembersInjector(productCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(ProductCategoryFragment instance) {
    injectProductCategoryPresenter(instance, productCategoryPresenterProvider.get());
  }

  public static void injectProductCategoryPresenter(ProductCategoryFragment instance,
      ProductCategoryPresenter productCategoryPresenter) {
    // This is a plain field write, so the field must be visible from this package, and a second
    // call replaces the earlier presenter.
    instance.productCategoryPresenter = productCategoryPresenter;
  }
}
