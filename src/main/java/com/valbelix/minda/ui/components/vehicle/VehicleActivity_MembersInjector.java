/*
 * Injects a vehicle presenter into a vehicle activity. injectMembers gets one presenter from the
 * stored provider and hands it to the static setter, which assigns the activity's vehiclePresenter
 * field.
 */
package com.valbelix.minda.ui.components.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleActivity_MembersInjector implements MembersInjector<VehicleActivity> {
  private final Provider<VehiclePresenter> vehiclePresenterProvider;

  public VehicleActivity_MembersInjector(Provider<VehiclePresenter> vehiclePresenterProvider) {
    this.vehiclePresenterProvider = vehiclePresenterProvider;
  }

  public static MembersInjector<VehicleActivity> create(Provider<VehiclePresenter> vehiclePresenterProvider) {  
      return new VehicleActivity_MembersInjector(vehiclePresenterProvider);
  }

  @Override
  public void injectMembers(VehicleActivity instance) {
    injectVehiclePresenter(instance, vehiclePresenterProvider.get());
  }

  public static void injectVehiclePresenter(VehicleActivity instance, VehiclePresenter vehiclePresenter) {
    // The setter is static and takes the presenter as an argument, so it can also set the field
    // without any provider.
    instance.vehiclePresenter = vehiclePresenter;
  }
}
