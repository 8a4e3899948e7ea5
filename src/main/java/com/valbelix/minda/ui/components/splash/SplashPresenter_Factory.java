/*
 * Makes SplashPresenter objects that depend on a Context. get resolves the Context through the
 * stored provider on every call and returns a fresh presenter. newInstance takes the Context
 * directly.
 */
package com.valbelix.minda.ui.components.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(contextProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(contextProvider);
  }

  public static SplashPresenter newInstance(Context context) {
    return new SplashPresenter(context);
  }
}
