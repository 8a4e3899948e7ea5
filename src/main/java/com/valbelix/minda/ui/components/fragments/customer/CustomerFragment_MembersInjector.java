/*
 * Gives a CustomerFragment its CustomerPresenter from a Dagger Provider after the fragment is
 * constructed. injectMembers performs one provider read per call and passes the result to the
 * static setter, which writes the customerPresenter field directly and so needs that field to be
 * visible from this package.
 */
package com.valbelix.minda.ui.components.fragments.customer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerFragment_MembersInjector implements MembersInjector<CustomerFragment> {
  private final Provider<CustomerPresenter> customerPresenterProvider;

  public CustomerFragment_MembersInjector(Provider<CustomerPresenter> customerPresenterProvider) {
    this.customerPresenterProvider = customerPresenterProvider;
  }

  public static MembersInjector<CustomerFragment> create(
      Provider<CustomerPresenter> customerPresenterProvider) {
    return new CustomerFragment_MembersInjector(customerPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerFragment instance) {
    injectCustomerPresenter(instance, customerPresenterProvider.get());
  }

  public static void injectCustomerPresenter(CustomerFragment instance,
      CustomerPresenter customerPresenter) {
    instance.customerPresenter = customerPresenter;
  }
}
