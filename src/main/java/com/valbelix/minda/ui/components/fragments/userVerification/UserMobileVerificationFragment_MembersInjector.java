/*
 * Assigns a UserMobileVerificationPresenter to a UserMobileVerificationFragment through Dagger's
 * MembersInjector. The provider given to create or the constructor is kept for the injector's
 * lifetime. Each injectMembers call fetches a presenter from it and delegates to the static
 * setter, which callers already holding a presenter can also use directly.
 */
package com.valbelix.minda.ui.components.fragments.userVerification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMobileVerificationFragment_MembersInjector
    implements MembersInjector<UserMobileVerificationFragment> {
  private final Provider<UserMobileVerificationPresenter> userMobileVerificationPresenterProvider;

  public UserMobileVerificationFragment_MembersInjector(
      Provider<UserMobileVerificationPresenter> userMobileVerificationPresenterProvider) {
    this.userMobileVerificationPresenterProvider = userMobileVerificationPresenterProvider;
  }

  public static MembersInjector<UserMobileVerificationFragment> create(
      Provider<UserMobileVerificationPresenter> userMobileVerificationPresenterProvider) {
    return new UserMobileVerificationFragment_MembersInjector(userMobileVerificationPresenterProvider);
  }

  @Override
  public void injectMembers(UserMobileVerificationFragment instance) {
    injectUserMobileVerificationPresenter(instance, userMobileVerificationPresenterProvider.get());
  }

  public static void injectUserMobileVerificationPresenter(UserMobileVerificationFragment instance,
      UserMobileVerificationPresenter userMobileVerificationPresenter) {
    // This is a plain field write, so the fragment field must be visible within this package. A
    // null instance throws NullPointerException, while a null presenter is stored without any
    // check.
    instance.userMobileVerificationPresenter = userMobileVerificationPresenter;
  }
}
