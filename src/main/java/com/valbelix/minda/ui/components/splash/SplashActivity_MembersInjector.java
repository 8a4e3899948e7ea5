/*
 * Writes a SplashPresenter into a SplashActivity's splashPresenter field. injectMembers pulls one
 * presenter from the provider stored by create and passes it to injectSplashPresenter. That static
 * method can also inject a presenter the caller supplies.
 */
package com.valbelix.minda.ui.components.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(SplashActivity instance,
      SplashPresenter splashPresenter) {
    // A direct write: the field cannot be private, and null is stored unchecked.
    instance.splashPresenter = splashPresenter;
  }
}
