/*
 * Puts a SpinWheelPresenter into the spinWheelPresenter field of a SpinTheWheelFragment. The
 * presenter comes from the provider given to create. injectMembers takes one value from that
 * provider and passes it to the static injectSpinWheelPresenter, which does the assignment.
 */
package com.valbelix.minda.ui.components.spinWheel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinTheWheelFragment_MembersInjector implements MembersInjector<SpinTheWheelFragment> {
  private final Provider<SpinWheelPresenter> spinWheelPresenterProvider;

  public SpinTheWheelFragment_MembersInjector(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    this.spinWheelPresenterProvider = spinWheelPresenterProvider;
  }

  public static MembersInjector<SpinTheWheelFragment> create(
      Provider<SpinWheelPresenter> spinWheelPresenterProvider) {
    return new SpinTheWheelFragment_MembersInjector(spinWheelPresenterProvider);
  }

  @Override
  public void injectMembers(SpinTheWheelFragment instance) {
    // The provider is asked at injection time, not when the injector is built. Calling this twice
    // on one fragment may therefore store a different presenter each time.
    injectSpinWheelPresenter(instance, spinWheelPresenterProvider.get());
  }

  public static void injectSpinWheelPresenter(SpinTheWheelFragment instance,
      SpinWheelPresenter spinWheelPresenter) {
    instance.spinWheelPresenter = spinWheelPresenter;
  }
}
