/*
 * Makes ProductDetailPresenter objects with a no-argument constructor. create hands back the one
 * shared factory, and both get and newInstance build a new presenter on every call.
 */
package com.valbelix.minda.ui.components.productDetail;

import dagger.internal.Factory;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private static final ProductDetailPresenter_Factory INSTANCE = new ProductDetailPresenter_Factory();

  @Override
  public ProductDetailPresenter get() {
    return new ProductDetailPresenter();
  }

  public static ProductDetailPresenter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ProductDetailPresenter#ProductDetailPresenter()}. */
  public static ProductDetailPresenter newInstance() {
    return new ProductDetailPresenter();
  }
}
