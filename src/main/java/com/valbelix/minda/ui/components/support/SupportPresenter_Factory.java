/*
 * Creates SupportPresenter objects, which take no constructor arguments.
 */
package com.valbelix.minda.ui.components.support;

import dagger.internal.Factory;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  /**
   * With nothing to hold, one shared factory is enough, and create always returns it. get still
   * builds a new presenter each call.
   */
  private static final SupportPresenter_Factory INSTANCE = new SupportPresenter_Factory();

  @Override
  public SupportPresenter get() {
    return new SupportPresenter();
  }

  public static SupportPresenter_Factory create() {
    return INSTANCE;
  }

  public static SupportPresenter newInstance() {
    return new SupportPresenter();
  }
}
