/*
 * Applies the same injection as for the vehicle activity to the vehicle fragment. injectMembers
 * obtains a presenter from the provider, and the static setter writes it into the fragment's
 * vehiclePresenter field.
 */
package com.valbelix.minda.ui.components.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFragment_MembersInjector implements MembersInjector<VehicleFragment> {
  private final Provider<VehiclePresenter> vehiclePresenterProvider;

  public VehicleFragment_MembersInjector(Provider<VehiclePresenter> vehiclePresenterProvider) {
    this.vehiclePresenterProvider = vehiclePresenterProvider;
  }

  public static MembersInjector<VehicleFragment> create(Provider<VehiclePresenter> vehiclePresenterProvider) {  
      return new VehicleFragment_MembersInjector(vehiclePresenterProvider);
  }

  @Override
  public void injectMembers(VehicleFragment instance) {
    // Whether the fragment and the activity end up sharing one presenter depends only on what the
    // provider returns; nothing here links them.
    injectVehiclePresenter(instance, vehiclePresenterProvider.get());
  }

  public static void injectVehiclePresenter(VehicleFragment instance, VehiclePresenter vehiclePresenter) {
    instance.vehiclePresenter = vehiclePresenter;
  }
}
