/*
 * Fills the selectedLanguagePresenter field of a SelectLanguageActivity with a presenter from a
 * Dagger Provider. There are two ways to use it. Build an injector with create and call
 * injectMembers, which asks the provider again on every call. Or call
 * injectSelectedLanguagePresenter with a presenter you already hold.
 */
package com.valbelix.minda.ui.components.selectLanguage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLanguageActivity_MembersInjector implements MembersInjector<SelectLanguageActivity> {
  private final Provider<SelectLanguagePresenter> selectedLanguagePresenterProvider;

  public SelectLanguageActivity_MembersInjector(
      Provider<SelectLanguagePresenter> selectedLanguagePresenterProvider) {
    this.selectedLanguagePresenterProvider = selectedLanguagePresenterProvider;
  }

  public static MembersInjector<SelectLanguageActivity> create(
      Provider<SelectLanguagePresenter> selectedLanguagePresenterProvider) {
    return new SelectLanguageActivity_MembersInjector(selectedLanguagePresenterProvider);
  }

  @Override
  public void injectMembers(SelectLanguageActivity instance) {
    injectSelectedLanguagePresenter(instance, selectedLanguagePresenterProvider.get());
  }

  public static void injectSelectedLanguagePresenter(
      SelectLanguageActivity instance, SelectLanguagePresenter selectedLanguagePresenter) {
    // The field is assigned directly, so it must not be private. Whatever value is passed,
    // including null, is stored without checks.
    instance.selectedLanguagePresenter = selectedLanguagePresenter;
  }
}
