/*
 * Writes a UpiInfoPresenter into UpiInfoUpdateActivity through its field. injectMembers reads the
 * stored Provider and delegates to the static setter, which any code holding a presenter can also
 * call directly.
 */
package com.valbelix.minda.ui.components.upiInfoUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpiInfoUpdateActivity_MembersInjector implements MembersInjector<UpiInfoUpdateActivity> {
  private final Provider<UpiInfoPresenter> upiInfoPresenterProvider;

  public UpiInfoUpdateActivity_MembersInjector(
      Provider<UpiInfoPresenter> upiInfoPresenterProvider) {
    this.upiInfoPresenterProvider = upiInfoPresenterProvider;
  }

  public static MembersInjector<UpiInfoUpdateActivity> create(
      Provider<UpiInfoPresenter> upiInfoPresenterProvider) {
    return new UpiInfoUpdateActivity_MembersInjector(upiInfoPresenterProvider);
  }

  @Override
  public void injectMembers(UpiInfoUpdateActivity instance) {
    injectUpiInfoPresenter(instance, upiInfoPresenterProvider.get());
  }

  public static void injectUpiInfoPresenter(
      UpiInfoUpdateActivity instance, UpiInfoPresenter upiInfoPresenter) {
    // For this line to compile, the activity must declare a field named upiInfoPresenter with
    // package or wider access.
    instance.upiInfoPresenter = upiInfoPresenter;
  }
}
