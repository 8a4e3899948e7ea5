/*
 * Produces ProfilePresenter objects through a no-argument constructor. create always returns the
 * single static factory, and get and newInstance each build a new presenter per call.
 */
package com.valbelix.minda.ui.components.profile;

import dagger.internal.Factory;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private static final ProfilePresenter_Factory INSTANCE = new ProfilePresenter_Factory();

  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter();
  }

  public static ProfilePresenter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ProfilePresenter#ProfilePresenter()}. */
  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}
