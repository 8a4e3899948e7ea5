/*
 * Fills the viewOrderPresenter field of a view-order activity. injectMembers takes a presenter
 * from the provider held since construction and passes it to the static setter, which assigns it
 * directly.
 */
package com.valbelix.minda.ui.components.viewOrders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewOrderActivity_MembersInjector implements MembersInjector<ViewOrderActivity> {
  private final Provider<ViewOrderPresenter> viewOrderPresenterProvider;

  public ViewOrderActivity_MembersInjector(Provider<ViewOrderPresenter> viewOrderPresenterProvider) {
    this.viewOrderPresenterProvider = viewOrderPresenterProvider;
  }

  public static MembersInjector<ViewOrderActivity> create(Provider<ViewOrderPresenter> viewOrderPresenterProvider) {  
      return new ViewOrderActivity_MembersInjector(viewOrderPresenterProvider);
  }

  @Override
  public void injectMembers(ViewOrderActivity instance) {
    injectViewOrderPresenter(instance, viewOrderPresenterProvider.get());
  }

  public static void injectViewOrderPresenter(ViewOrderActivity instance, ViewOrderPresenter viewOrderPresenter) {
    // This is a direct field assignment, so the field must be accessible from this package, and a
    // null argument is stored unchanged.
    instance.viewOrderPresenter = viewOrderPresenter;
  }
}
