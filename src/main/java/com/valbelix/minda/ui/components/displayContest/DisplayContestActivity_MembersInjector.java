/*
 * Sets the DisplayContestPresenter field of a DisplayContestActivity after the activity exists,
 * taking the presenter from a Dagger Provider. injectMembers asks the provider for one presenter
 * per call and passes it to the static setter, which can also be called directly with a presenter
 * built elsewhere.
 */
package com.valbelix.minda.ui.components.displayContest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayContestActivity_MembersInjector implements MembersInjector<DisplayContestActivity> {
  private final Provider<DisplayContestPresenter> displayContestPresenterProvider;

  public DisplayContestActivity_MembersInjector(
      Provider<DisplayContestPresenter> displayContestPresenterProvider) {
    this.displayContestPresenterProvider = displayContestPresenterProvider;
  }

  public static MembersInjector<DisplayContestActivity> create(
      Provider<DisplayContestPresenter> displayContestPresenterProvider) {
    return new DisplayContestActivity_MembersInjector(displayContestPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayContestActivity instance) {
    injectDisplayContestPresenter(instance, displayContestPresenterProvider.get());
  }

  public static void injectDisplayContestPresenter(DisplayContestActivity instance,
      DisplayContestPresenter displayContestPresenter) {
    // This is a plain field write, so the activity's displayContestPresenter field cannot be
    // private.
    instance.displayContestPresenter = displayContestPresenter;
  }
}
