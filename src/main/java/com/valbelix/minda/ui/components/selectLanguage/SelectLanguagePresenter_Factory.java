/*
 * Builds SelectLanguagePresenter objects that each need a Context. get takes a Context from the
 * stored provider at call time and constructs a new presenter, so two calls return two distinct
 * presenters. newInstance skips the provider and uses the Context it is given.
 */
package com.valbelix.minda.ui.components.selectLanguage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLanguagePresenter_Factory implements Factory<SelectLanguagePresenter> {
  private final Provider<Context> contextProvider;

  public SelectLanguagePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectLanguagePresenter get() {
    return new SelectLanguagePresenter(contextProvider.get());
  }

  public static SelectLanguagePresenter_Factory create(Provider<Context> contextProvider) {
    return new SelectLanguagePresenter_Factory(contextProvider);
  }

  public static SelectLanguagePresenter newInstance(Context context) {
    return new SelectLanguagePresenter(context);
  }
}
