/*
 * Supplies SpinWheelPresenter instances built around a UserUseCase. get takes a UserUseCase from
 * the stored provider at each call and constructs a new presenter. newInstance does the same with
 * a use case supplied by the caller, with no provider involved.
 */
package com.valbelix.minda.ui.components.spinWheel;

import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpinWheelPresenter_Factory implements Factory<SpinWheelPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public SpinWheelPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SpinWheelPresenter get() {
    return new SpinWheelPresenter(userUseCaseProvider.get());
  }

  public static SpinWheelPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new SpinWheelPresenter_Factory(userUseCaseProvider);
  }

  public static SpinWheelPresenter newInstance(UserUseCase userUseCase) {
    return new SpinWheelPresenter(userUseCase);
  }
}
