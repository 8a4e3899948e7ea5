/*
 * Produces HomePresenter objects for Dagger from five held providers: Context, ReLoginUseCase,
 * UserUseCase, RedemptionUserUseCase and NotificationUseCase. Each get() resolves every provider
 * once and passes the results to a new HomePresenter in constructor order. create wraps the
 * providers without resolving them, and newInstance builds a presenter directly from dependencies
 * that are already resolved.
 */
package com.valbelix.minda.ui.components.home;

import android.content.Context;

import com.valbelix.minda.domain.NotificationUseCase;
import com.valbelix.minda.domain.ReLoginUseCase;
import com.valbelix.minda.domain.RedemptionUserUseCase;
import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * The providers are stored rather than their values, so building the factory does no dependency
   * work.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  public HomePresenter_Factory(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Each provider is called once per get(), in the order context, re-login, user, redemption,
    // then notification. If a provider throws, the build stops, no presenter is created, and the
    // exception reaches the caller.
    return new HomePresenter(
        contextProvider.get(),
        reLoginUseCaseProvider.get(),
        userUseCaseProvider.get(),
        redemptionUserUseCaseProvider.get(),
        notificationUseCaseProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider) {
    return new HomePresenter_Factory(
        contextProvider,
        reLoginUseCaseProvider,
        userUseCaseProvider,
        redemptionUserUseCaseProvider,
        notificationUseCaseProvider);
  }

  public static HomePresenter newInstance(
      Context context,
      ReLoginUseCase reLoginUseCase,
      UserUseCase userUseCase,
      RedemptionUserUseCase redemptionUserUseCase,
      NotificationUseCase notificationUseCase) {
    return new HomePresenter(
        context, reLoginUseCase, userUseCase, redemptionUserUseCase, notificationUseCase);
  }
}
