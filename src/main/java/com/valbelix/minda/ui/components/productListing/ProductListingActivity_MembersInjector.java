/*
 * Gives a ProductListingActivity its presenter. The provider passed to create or the constructor
 * is kept, and each injectMembers call takes one presenter from it and stores it through the
 * static setter.
 */
package com.valbelix.minda.ui.components.productListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingActivity_MembersInjector implements MembersInjector<ProductListingActivity> {
  private final Provider<ProductListingPresenter> productListingPresenterProvider;

  public ProductListingActivity_MembersInjector(
      Provider<ProductListingPresenter> productListingPresenterProvider) {
    this.productListingPresenterProvider = productListingPresenterProvider;
  }

  public static MembersInjector<ProductListingActivity> create(
      Provider<ProductListingPresenter> productListingPresenterProvider) {
    return new ProductListingActivity_MembersInjector(productListingPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListingActivity instance) {
    injectProductListingPresenter(instance, productListingPresenterProvider.get());
  }

  public static void injectProductListingPresenter(ProductListingActivity instance,
      ProductListingPresenter productListingPresenter) {
    // Assigns the field directly with no check, so a null presenter passed here is stored as it
    // is.
    instance.productListingPresenter = productListingPresenter;
  }
}
