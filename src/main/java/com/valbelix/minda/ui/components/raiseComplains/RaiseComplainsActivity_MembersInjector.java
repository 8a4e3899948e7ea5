/*
 * Supplies a RaiseComplainsActivity with its presenter. The provider from create is held, and
 * injectMembers takes one presenter from it and passes it to the static setter that assigns the
 * field.
 */
package com.valbelix.minda.ui.components.raiseComplains;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaiseComplainsActivity_MembersInjector implements MembersInjector<RaiseComplainsActivity> {
  private final Provider<RaiseComplainsPresenter> raiseComplainsPresenterProvider;

  public RaiseComplainsActivity_MembersInjector(
      Provider<RaiseComplainsPresenter> raiseComplainsPresenterProvider) {
    this.raiseComplainsPresenterProvider = raiseComplainsPresenterProvider;
  }

  public static MembersInjector<RaiseComplainsActivity> create(
      Provider<RaiseComplainsPresenter> raiseComplainsPresenterProvider) {
    return new RaiseComplainsActivity_MembersInjector(raiseComplainsPresenterProvider);
  }

  @Override
  public void injectMembers(RaiseComplainsActivity instance) {
    // The provider is queried on every call, so this class holds no presenter of its own between
    // injections.
    injectRaiseComplainsPresenter(instance, raiseComplainsPresenterProvider.get());
  }

  public static void injectRaiseComplainsPresenter(RaiseComplainsActivity instance,
      RaiseComplainsPresenter raiseComplainsPresenter) {
    instance.raiseComplainsPresenter = raiseComplainsPresenter;
  }
}
