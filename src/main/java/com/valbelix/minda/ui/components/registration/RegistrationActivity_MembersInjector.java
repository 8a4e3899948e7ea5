/*
 * Injects a RegistrationPresenter into the customRegPresenter field of a RegistrationActivity.
 * create wraps a provider. injectMembers fetches one presenter from it and assigns it through the
 * static helper, which can also be used on its own.
 */
package com.valbelix.minda.ui.components.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> customRegPresenterProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> customRegPresenterProvider) {
    this.customRegPresenterProvider = customRegPresenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<RegistrationPresenter> customRegPresenterProvider) {
    return new RegistrationActivity_MembersInjector(customRegPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // This must run before the activity uses customRegPresenter, since the field holds no injected
    // value until this call.
    injectCustomRegPresenter(instance, customRegPresenterProvider.get());
  }

  public static void injectCustomRegPresenter(RegistrationActivity instance, RegistrationPresenter customRegPresenter) {
    instance.customRegPresenter = customRegPresenter;
  }
}
