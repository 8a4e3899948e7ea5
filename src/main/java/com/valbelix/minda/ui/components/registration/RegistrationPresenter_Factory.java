/*
 * Creates RegistrationPresenter objects that need no dependencies; create always returns the one
 * shared factory in INSTANCE, yet get and newInstance each build a new presenter.
 */
package com.valbelix.minda.ui.components.registration;

import dagger.internal.Factory;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private static final RegistrationPresenter_Factory INSTANCE = new RegistrationPresenter_Factory();

  @Override
  public RegistrationPresenter get() {
    return new RegistrationPresenter();
  }

  public static RegistrationPresenter_Factory create() {
    return INSTANCE;
  }

  public static RegistrationPresenter newInstance() {
    return new RegistrationPresenter();
  }
}
