/*
 * Supplies one field of UnoMindaWebViewActivity after the activity exists rather than through its
 * constructor. The Provider given to create is held for the injector's lifetime and read once per
 * injectMembers call. That call then routes through the static setter, so both paths write the
 * field the same way.
 */
package com.valbelix.minda.ui.components.unoMindaWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an existing UnoMindaWebViewActivity; the field type here is
 * UnoMindaWebViewPresenter.
 */
public final class UnoMindaWebViewActivity_MembersInjector implements MembersInjector<UnoMindaWebViewActivity> {
  private final Provider<UnoMindaWebViewPresenter> unoMindaWebViewPresenterProvider;

  public UnoMindaWebViewActivity_MembersInjector(
      Provider<UnoMindaWebViewPresenter> unoMindaWebViewPresenterProvider) {
    this.unoMindaWebViewPresenterProvider = unoMindaWebViewPresenterProvider;
  }

  public static MembersInjector<UnoMindaWebViewActivity> create(
      Provider<UnoMindaWebViewPresenter> unoMindaWebViewPresenterProvider) {
    return new UnoMindaWebViewActivity_MembersInjector(unoMindaWebViewPresenterProvider);
  }

  @Override
  public void injectMembers(UnoMindaWebViewActivity instance) {
    // If get throws, the exception propagates and the field keeps its previous value, because the
    // write happens only after get returns.
    injectUnoMindaWebViewPresenter(instance, unoMindaWebViewPresenterProvider.get());
  }

  public static void injectUnoMindaWebViewPresenter(
      UnoMindaWebViewActivity instance, UnoMindaWebViewPresenter unoMindaWebViewPresenter) {
    instance.unoMindaWebViewPresenter = unoMindaWebViewPresenter;
  }
}
