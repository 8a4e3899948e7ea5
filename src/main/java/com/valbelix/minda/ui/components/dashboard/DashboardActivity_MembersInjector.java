/*
 * Assigns a DashboardPresenter to a DashboardActivity under Dagger's MembersInjector contract;
 * injectMembers fetches one presenter from the stored provider and forwards it to the static
 * setter.
 */
package com.valbelix.minda.ui.components.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> dashboardPresenterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DashboardPresenter> dashboardPresenterProvider) {
    this.dashboardPresenterProvider = dashboardPresenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardPresenter> dashboardPresenterProvider) {
    return new DashboardActivity_MembersInjector(dashboardPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is asked once per call; the injector itself holds no presenter between calls.
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
  }

  public static void injectDashboardPresenter(DashboardActivity instance,
      DashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }
}
