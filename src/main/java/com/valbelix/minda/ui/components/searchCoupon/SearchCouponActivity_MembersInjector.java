/*
 * Puts a SearchCouponPresenter into a SearchCouponActivity. The injector holds one provider from
 * create. Each injectMembers call fetches a presenter, and the static helper writes it to the
 * activity's searchCouponPresenter field.
 */
package com.valbelix.minda.ui.components.searchCoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCouponActivity_MembersInjector implements MembersInjector<SearchCouponActivity> {
  private final Provider<SearchCouponPresenter> searchCouponPresenterProvider;

  public SearchCouponActivity_MembersInjector(
      Provider<SearchCouponPresenter> searchCouponPresenterProvider) {
    this.searchCouponPresenterProvider = searchCouponPresenterProvider;
  }

  public static MembersInjector<SearchCouponActivity> create(
      Provider<SearchCouponPresenter> searchCouponPresenterProvider) {
    return new SearchCouponActivity_MembersInjector(searchCouponPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCouponActivity instance) {
    // The presenter is fetched inside this call rather than in the constructor, so a presenter is
    // obtained only when an activity is actually injected.
    injectSearchCouponPresenter(instance, searchCouponPresenterProvider.get());
  }

  public static void injectSearchCouponPresenter(
      SearchCouponActivity instance,
      SearchCouponPresenter searchCouponPresenter) {
    instance.searchCouponPresenter = searchCouponPresenter;
  }
}
