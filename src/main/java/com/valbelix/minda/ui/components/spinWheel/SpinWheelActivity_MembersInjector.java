/*
 * Sets the spinWheelPresenter field of a SpinWheelActivity from a Dagger Provider. injectMembers
 * gets one presenter per call and hands it to injectSpinWheelPresenter. That static method can
 * also be called alone with any presenter.
 */
package com.valbelix.minda.ui.components.spinWheel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinWheelActivity_MembersInjector implements MembersInjector<SpinWheelActivity> {
  private final Provider<SpinWheelPresenter> spinWheelPresenterProvider;

  public SpinWheelActivity_MembersInjector(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    this.spinWheelPresenterProvider = spinWheelPresenterProvider;
  }

  public static MembersInjector<SpinWheelActivity> create(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    return new SpinWheelActivity_MembersInjector(spinWheelPresenterProvider);
  }

  @Override
  public void injectMembers(SpinWheelActivity instance) {
    // The provider passed to create decides whether this activity shares a presenter with the spin
    // wheel fragments. Nothing in this class decides that.
    injectSpinWheelPresenter(instance, spinWheelPresenterProvider.get());
  }

  public static void injectSpinWheelPresenter(SpinWheelActivity instance,
      SpinWheelPresenter spinWheelPresenter) {
    instance.spinWheelPresenter = spinWheelPresenter;
  }
}
