/*
 * Sets the supportPresenter field of a SupportActivity. The value comes from a Dagger Provider
 * when injectMembers runs, or from the caller when injectSupportPresenter is used directly. Each
 * injectMembers call asks the provider once.
 */
package com.valbelix.minda.ui.components.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<SupportPresenter> supportPresenterProvider;

  public SupportActivity_MembersInjector(Provider<SupportPresenter> supportPresenterProvider) {
    this.supportPresenterProvider = supportPresenterProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<SupportPresenter> supportPresenterProvider) {
    return new SupportActivity_MembersInjector(supportPresenterProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    injectSupportPresenter(instance, supportPresenterProvider.get());
  }

  public static void injectSupportPresenter(SupportActivity instance,
      SupportPresenter supportPresenter) {
    // The activity field is assigned without checks, so a null presenter ends up stored.
    instance.supportPresenter = supportPresenter;
  }
}
