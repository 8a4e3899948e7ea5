package com.valbelix.minda.ui.components.unoMindaWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an existing UnoMindaWebViewActivity; the field type here is
 * UnoMindaWebViewPresent.
 */
public final class UnoMindaWebViewActivity_MembersInjector implements MembersInjector<UnoMindaWebViewActivity> {
  private final Provider<UnoMindaWebViewPresent> unoMindaWebViewPresenterProvider;

  public UnoMindaWebViewActivity_MembersInjector(
      Provider<UnoMindaWebViewPresent> unoMindaWebViewPresenterProvider) {
    this.unoMindaWebViewPresenterProvider = unoMindaWebViewPresenterProvider;
  }

  public static MembersInjector<UnoMindaWebViewActivity> create(
      Provider<UnoMindaWebViewPresent> unoMindaWebViewPresenterProvider) {
    return new UnoMindaWebViewActivity_MembersInjector(unoMindaWebViewPresenterProvider);
  }

  @Override
  public void injectMembers(UnoMindaWebViewActivity instance) {
    // The provider is called on every injection, so repeated injection can swap the presenter.
    injectUnoMindaWebViewPresenter(instance, unoMindaWebViewPresenterProvider.get());
  }

  public static void injectUnoMindaWebViewPresenter(
      UnoMindaWebViewActivity instance, UnoMindaWebViewPresent unoMindaWebViewPresenter) {
    // Direct field write; the field must stay visible to this package.
    instance.unoMindaWebViewPresenter = unoMindaWebViewPresenter;
  }
}
