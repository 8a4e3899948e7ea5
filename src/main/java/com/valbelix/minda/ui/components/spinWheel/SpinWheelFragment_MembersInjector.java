/*
 * Injects a SpinWheelPresenter into a SpinWheelFragment. create wraps a provider, injectMembers
 * takes one value from it, and the static setter writes that value into the fragment's field.
 */
package com.valbelix.minda.ui.components.spinWheel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinWheelFragment_MembersInjector implements MembersInjector<SpinWheelFragment> {
  private final Provider<SpinWheelPresenter> spinWheelPresenterProvider;

  public SpinWheelFragment_MembersInjector(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    this.spinWheelPresenterProvider = spinWheelPresenterProvider;
  }

  public static MembersInjector<SpinWheelFragment> create(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    return new SpinWheelFragment_MembersInjector(spinWheelPresenterProvider);
  }

  @Override
  public void injectMembers(SpinWheelFragment instance) {
    injectSpinWheelPresenter(instance, spinWheelPresenterProvider.get());
  }

  public static void injectSpinWheelPresenter(SpinWheelFragment instance,
      SpinWheelPresenter spinWheelPresenter) {
    // Plain field write, so the field must be reachable from this package. A null presenter is not
    // rejected.
    instance.spinWheelPresenter = spinWheelPresenter;
  }
}
