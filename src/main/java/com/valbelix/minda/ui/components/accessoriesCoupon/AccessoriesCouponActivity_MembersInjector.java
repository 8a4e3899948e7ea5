/*
 * Fills the presenter field of an AccessoriesCouponActivity through Dagger's MembersInjector
 * contract. injectMembers pulls one presenter from the stored provider and passes it to the static
 * setter. Callers may also use that setter directly with a presenter they already hold.
 */
package com.valbelix.minda.ui.components.accessoriesCoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessoriesCouponActivity_MembersInjector implements MembersInjector<AccessoriesCouponActivity> {
  private final Provider<AccessoriesCouponPresenter> accessoriesCouponPresenterProvider;

  public AccessoriesCouponActivity_MembersInjector(
      Provider<AccessoriesCouponPresenter> accessoriesCouponPresenterProvider) {
    this.accessoriesCouponPresenterProvider = accessoriesCouponPresenterProvider;
  }

  public static MembersInjector<AccessoriesCouponActivity> create(
      Provider<AccessoriesCouponPresenter> accessoriesCouponPresenterProvider) {
    return new AccessoriesCouponActivity_MembersInjector(accessoriesCouponPresenterProvider);
  }

  @Override
  public void injectMembers(AccessoriesCouponActivity instance) {
    injectAccessoriesCouponPresenter(instance, accessoriesCouponPresenterProvider.get());
  }

  public static void injectAccessoriesCouponPresenter(AccessoriesCouponActivity instance,
      AccessoriesCouponPresenter accessoriesCouponPresenter) {
    // Plain field write with no null check, so a null presenter is stored as is; the field must be
    // visible from this package.
    instance.accessoriesCouponPresenter = accessoriesCouponPresenter;
  }
}
