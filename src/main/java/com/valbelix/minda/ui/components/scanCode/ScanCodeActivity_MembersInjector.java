/*
 * Assigns a ScanCodePresenter to a ScanCodeActivity's field. Each injectMembers call takes one
 * presenter from the stored provider and passes it to the static helper, which does the
 * assignment.
 */
package com.valbelix.minda.ui.components.scanCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeActivity_MembersInjector implements MembersInjector<ScanCodeActivity> {
  private final Provider<ScanCodePresenter> scanCodePresenterProvider;

  public ScanCodeActivity_MembersInjector(
      Provider<ScanCodePresenter> scanCodePresenterProvider) {
    this.scanCodePresenterProvider = scanCodePresenterProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(
      Provider<ScanCodePresenter> scanCodePresenterProvider) {
    return new ScanCodeActivity_MembersInjector(scanCodePresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    injectScanCodePresenter(instance, scanCodePresenterProvider.get());
  }

  public static void injectScanCodePresenter(
      ScanCodeActivity instance,
      ScanCodePresenter scanCodePresenter) {
    // This replaces any presenter already in the field, so calling injectMembers twice stores
    // whatever the provider returns on the second call.
    instance.scanCodePresenter = scanCodePresenter;
  }
}
