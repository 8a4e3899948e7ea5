/*
 * Sets the userBankInfoPresenter field of an existing UserBankInfoFragment to a presenter taken
 * from the stored provider.
 */
package com.valbelix.minda.ui.components.fragments.userBankInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBankInfoFragment_MembersInjector implements MembersInjector<UserBankInfoFragment> {
  private final Provider<UserBankInfoPresenter> userBankInfoPresenterProvider;

  public UserBankInfoFragment_MembersInjector(
      Provider<UserBankInfoPresenter> userBankInfoPresenterProvider) {
    this.userBankInfoPresenterProvider = userBankInfoPresenterProvider;
  }

  public static MembersInjector<UserBankInfoFragment> create(
      Provider<UserBankInfoPresenter> userBankInfoPresenterProvider) {
    return new UserBankInfoFragment_MembersInjector(userBankInfoPresenterProvider);
  }

  @Override
  public void injectMembers(UserBankInfoFragment instance) {
    // Fetches one presenter per call and assigns it, replacing any earlier value if the fragment
    // is injected again.
    injectUserBankInfoPresenter(instance, userBankInfoPresenterProvider.get());
  }

  public static void injectUserBankInfoPresenter(UserBankInfoFragment instance,
      UserBankInfoPresenter userBankInfoPresenter) {
    instance.userBankInfoPresenter = userBankInfoPresenter;
  }
}
