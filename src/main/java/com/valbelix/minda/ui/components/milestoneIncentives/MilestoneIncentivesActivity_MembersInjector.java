/*
 * Sets the milestoneIncentivesPresenter field of a MilestoneIncentivesActivity for Dagger. The
 * injector stores a single Provider. Each injectMembers call draws one value from it and passes
 * that value through the static setter. Code that already holds a presenter can call the setter
 * without the injector.
 */
package com.valbelix.minda.ui.components.milestoneIncentives;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MilestoneIncentivesActivity_MembersInjector
    implements MembersInjector<MilestoneIncentivesActivity> {
  private final Provider<MilestoneIncentivesPresenter> milestoneIncentivesPresenterProvider;

  public MilestoneIncentivesActivity_MembersInjector(
      Provider<MilestoneIncentivesPresenter> milestoneIncentivesPresenterProvider) {
    this.milestoneIncentivesPresenterProvider = milestoneIncentivesPresenterProvider;
  }

  public static MembersInjector<MilestoneIncentivesActivity> create(
      Provider<MilestoneIncentivesPresenter> milestoneIncentivesPresenterProvider) {
    return new MilestoneIncentivesActivity_MembersInjector(milestoneIncentivesPresenterProvider);
  }

  @Override
  public void injectMembers(MilestoneIncentivesActivity instance) {
    // The Provider is called once for every injected activity. Its scope alone decides if
    // activities share a presenter.
    injectMilestoneIncentivesPresenter(instance, milestoneIncentivesPresenterProvider.get());
  }

  public static void injectMilestoneIncentivesPresenter(
      MilestoneIncentivesActivity instance,
      MilestoneIncentivesPresenter milestoneIncentivesPresenter) {
    instance.milestoneIncentivesPresenter = milestoneIncentivesPresenter;
  }
}
