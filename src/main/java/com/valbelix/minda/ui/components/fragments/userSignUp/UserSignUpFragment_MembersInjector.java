/*
 * Fills the presenter field of a UserSignUpFragment under Dagger's MembersInjector contract. The
 * stored provider is asked for a presenter on each injectMembers call, and the static setter
 * writes that presenter into the fragment.
 */
package com.valbelix.minda.ui.components.fragments.userSignUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSignUpFragment_MembersInjector implements MembersInjector<UserSignUpFragment> {
  private final Provider<UserSignUpPresenter> userSignUpPresenterProvider;

  public UserSignUpFragment_MembersInjector(Provider<UserSignUpPresenter> userSignUpPresenterProvider) {
    this.userSignUpPresenterProvider = userSignUpPresenterProvider;
  }

  public static MembersInjector<UserSignUpFragment> create(Provider<UserSignUpPresenter> userSignUpPresenterProvider) {
    return new UserSignUpFragment_MembersInjector(userSignUpPresenterProvider);
  }

  @Override
  public void injectMembers(UserSignUpFragment instance) {
    // Each injection calls get() again. Whether repeated calls return the same presenter depends
    // on how the provider is bound.
    injectUserSignUpPresenter(instance, userSignUpPresenterProvider.get());
  }

  public static void injectUserSignUpPresenter(UserSignUpFragment instance,
      UserSignUpPresenter userSignUpPresenter) {
    instance.userSignUpPresenter = userSignUpPresenter;
  }
}
