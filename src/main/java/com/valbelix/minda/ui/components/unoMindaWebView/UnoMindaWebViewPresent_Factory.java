package com.valbelix.minda.ui.components.unoMindaWebView;

import dagger.internal.Factory;

public final class UnoMindaWebViewPresent_Factory implements Factory<UnoMindaWebViewPresent> {
  /**
   * It has no dependencies, so one shared factory serves every caller.
   */
  private static final UnoMindaWebViewPresent_Factory INSTANCE = new UnoMindaWebViewPresent_Factory();

  @Override
  public UnoMindaWebViewPresent get() {
    // Each call still builds a separate presenter.
    return new UnoMindaWebViewPresent();
  }

  public static UnoMindaWebViewPresent_Factory create() {
    return INSTANCE;
  }

  public static UnoMindaWebViewPresent newInstance() {
    return new UnoMindaWebViewPresent();
  }
}
