/*
 * Provides UnoMindaWebViewPresenter to Dagger. The factory holds no state, so one shared instance
 * serves every caller, while get and newInstance each build a new presenter on every call.
 */
package com.valbelix.minda.ui.components.unoMindaWebView;

import dagger.internal.Factory;

public final class UnoMindaWebViewPresenter_Factory implements Factory<UnoMindaWebViewPresenter> {
  private static final UnoMindaWebViewPresenter_Factory INSTANCE = new UnoMindaWebViewPresenter_Factory();

  @Override
  public UnoMindaWebViewPresenter get() {
    return new UnoMindaWebViewPresenter();
  }

  public static UnoMindaWebViewPresenter_Factory create() {
    return INSTANCE;
  }

  public static UnoMindaWebViewPresenter newInstance() {
    return new UnoMindaWebViewPresenter();
  }
}
