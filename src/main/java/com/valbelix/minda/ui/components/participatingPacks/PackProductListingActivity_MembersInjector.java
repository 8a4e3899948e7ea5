/*
 * Injects a PackProductListingPresenter into the productListingPresenter field of a
 * PackProductListingActivity. The provider is queried once per injectMembers call, and the result
 * goes through the static injectProductListingPresenter, which other code can use to set a
 * presenter of its own choosing.
 */
package com.valbelix.minda.ui.components.participatingPacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackProductListingActivity_MembersInjector implements MembersInjector<PackProductListingActivity> {
  private final Provider<PackProductListingPresenter> productListingPresenterProvider;

  public PackProductListingActivity_MembersInjector(Provider<PackProductListingPresenter> productListingPresenterProvider) {
    this.productListingPresenterProvider = productListingPresenterProvider;
  }

  public static MembersInjector<PackProductListingActivity> create(Provider<PackProductListingPresenter> productListingPresenterProvider) {
    return new PackProductListingActivity_MembersInjector(productListingPresenterProvider);
  }

  @Override
  public void injectMembers(PackProductListingActivity instance) {
    injectProductListingPresenter(instance, productListingPresenterProvider.get());
  }

  public static void injectProductListingPresenter(PackProductListingActivity instance, PackProductListingPresenter productListingPresenter) {
    // This is a plain assignment, so any presenter set earlier on this activity is replaced.
    instance.productListingPresenter = productListingPresenter;
  }
}
