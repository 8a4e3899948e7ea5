/*
 * Dagger factory for a DashboardPresenter that needs no dependencies, so create hands out one
 * shared static factory on every call.
 */
package com.valbelix.minda.ui.components.dashboard;

import dagger.internal.Factory;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private static final DashboardPresenter_Factory INSTANCE = new DashboardPresenter_Factory();

  @Override
  public DashboardPresenter get() {
    // A new presenter per call, even though the factory is shared.
    return new DashboardPresenter();
  }

  public static DashboardPresenter_Factory create() {
    return INSTANCE;
  }

  public static DashboardPresenter newInstance() {
    return new DashboardPresenter();
  }
}
