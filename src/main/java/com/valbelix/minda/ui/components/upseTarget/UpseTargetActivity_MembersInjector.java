/*
 * Fills the mPresenter field of an upse-target activity. injectMembers takes one presenter from
 * the stored provider and hands it to the static setter, which assigns the field directly.
 */
package com.valbelix.minda.ui.components.upseTarget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpseTargetActivity_MembersInjector implements MembersInjector<UpseTargetActivity> {
  private final Provider<UpseTargetPresenter> mPresenterProvider;

  public UpseTargetActivity_MembersInjector(Provider<UpseTargetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpseTargetActivity> create(Provider<UpseTargetPresenter> mPresenterProvider) {  
      return new UpseTargetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpseTargetActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UpseTargetActivity instance, UpseTargetPresenter mPresenter) {
    // This is a plain field write with no check, so a null presenter is stored as is.
    instance.mPresenter = mPresenter;
  }
}
