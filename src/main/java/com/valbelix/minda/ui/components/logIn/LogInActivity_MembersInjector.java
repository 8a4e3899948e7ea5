/*
 * Sets the logInPresenter field of a LogInActivity for Dagger. The one stored Provider is asked
 * for a value on each injectMembers call. That value goes through the static setter, which can
 * also be called directly.
 */
package com.valbelix.minda.ui.components.logIn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<LogInPresenter> logInPresenterProvider;

  public LogInActivity_MembersInjector(Provider<LogInPresenter> logInPresenterProvider) {
    this.logInPresenterProvider = logInPresenterProvider;
  }

  public static MembersInjector<LogInActivity> create(
      Provider<LogInPresenter> logInPresenterProvider) {
    return new LogInActivity_MembersInjector(logInPresenterProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // Calls the Provider once per activity. Any sharing of presenters comes from that Provider's
    // scope.
    injectLogInPresenter(instance, logInPresenterProvider.get());
  }

  public static void injectLogInPresenter(
      LogInActivity instance, LogInPresenter logInPresenter) {
    instance.logInPresenter = logInPresenter;
  }
}
