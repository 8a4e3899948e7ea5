/*
 * Assigns the FilterPresenter supplied by a Dagger Provider to the filterPresenter field of a
 * FilterActivity. injectMembers reads the provider once per call and delegates to the static
 * setter, so injecting the same activity twice replaces the earlier presenter with whatever the
 * provider returns next.
 */
package com.valbelix.minda.ui.components.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterPresenter> filterPresenterProvider;

  public FilterActivity_MembersInjector(Provider<FilterPresenter> filterPresenterProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterPresenter> filterPresenterProvider) {
    return new FilterActivity_MembersInjector(filterPresenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectFilterPresenter(instance, filterPresenterProvider.get());
  }

  public static void injectFilterPresenter(FilterActivity instance, FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
