/*
 * Places a PacksPresenter from its provider into the packsPresenter field of a PacksActivity. The
 * injectMembers path and the static injectPacksPresenter path end in the same single assignment.
 */
package com.valbelix.minda.ui.components.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacksActivity_MembersInjector implements MembersInjector<PacksActivity> {
  private final Provider<PacksPresenter> packsPresenterProvider;

  public PacksActivity_MembersInjector(Provider<PacksPresenter> packsPresenterProvider) {
    this.packsPresenterProvider = packsPresenterProvider;
  }

  public static MembersInjector<PacksActivity> create(Provider<PacksPresenter> packsPresenterProvider) {
    return new PacksActivity_MembersInjector(packsPresenterProvider);
  }

  @Override
  public void injectMembers(PacksActivity instance) {
    // There is no null check, so whatever the provider returns is stored.
    injectPacksPresenter(instance, packsPresenterProvider.get());
  }

  public static void injectPacksPresenter(PacksActivity instance, PacksPresenter packsPresenter) {
    instance.packsPresenter = packsPresenter;
  }
}
