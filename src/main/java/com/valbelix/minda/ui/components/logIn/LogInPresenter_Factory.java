/*
 * Builds LogInPresenter objects for Dagger from three Providers: an Android Context, an
 * AuthenticateUserUseCase and an AppVersionUseCase. Each get() call asks all three for a value and
 * constructs a new presenter from them. create() wraps a given trio of providers in a new factory.
 * newInstance() skips the providers and uses values supplied by the caller.
 */
package com.valbelix.minda.ui.components.logIn;

import android.content.Context;

import com.valbelix.minda.domain.AppVersionUseCase;
import com.valbelix.minda.domain.AuthenticateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInPresenter_Factory implements Factory<LogInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<AppVersionUseCase> appVersionUseCaseProvider;

  public LogInPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<AppVersionUseCase> appVersionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.appVersionUseCaseProvider = appVersionUseCaseProvider;
  }

  @Override
  public LogInPresenter get() {
    // Providers are asked in parameter order: context, then authentication, then app version. If
    // one throws, construction stops before the later providers are called.
    return new LogInPresenter(
        contextProvider.get(),
        authenticateUserUseCaseProvider.get(),
        appVersionUseCaseProvider.get());
  }

  /**
   * Each call returns a separate factory bound to the providers given. Nothing is cached here.
   */
  public static LogInPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<AppVersionUseCase> appVersionUseCaseProvider) {
    return new LogInPresenter_Factory(
        contextProvider, authenticateUserUseCaseProvider, appVersionUseCaseProvider);
  }

  /**
   * Proxies {@link LogInPresenter#LogInPresenter(Context, AuthenticateUserUseCase,
   * AppVersionUseCase)}.
   */
  public static LogInPresenter newInstance(
      Context context,
      AuthenticateUserUseCase authenticateUserUseCase,
      AppVersionUseCase appVersionUseCase) {
    return new LogInPresenter(context, authenticateUserUseCase, appVersionUseCase);
  }
}
