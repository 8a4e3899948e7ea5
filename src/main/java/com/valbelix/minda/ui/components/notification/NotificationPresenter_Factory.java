/*
 * Supplies NotificationPresenter objects built from a Context and a NotificationUseCase, each
 * drawn from its own provider. get calls both providers and the constructor every time, while
 * newInstance bypasses providers when the dependencies are already at hand.
 */
package com.valbelix.minda.ui.components.notification;

import android.content.Context;

import com.valbelix.minda.domain.NotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<NotificationUseCase> notificationUsecaseProvider;

  public NotificationPresenter_Factory(Provider<Context> contextProvider,
      Provider<NotificationUseCase> notificationUsecaseProvider) {
    this.contextProvider = contextProvider;
    this.notificationUsecaseProvider = notificationUsecaseProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The context is fetched before the use case, matching the constructor's parameter order.
    // Because the two types differ, swapping the arguments would not compile.
    return new NotificationPresenter(contextProvider.get(), notificationUsecaseProvider.get());
  }

  public static NotificationPresenter_Factory create(Provider<Context> contextProvider, Provider<NotificationUseCase> notificationUsecaseProvider) {
    return new NotificationPresenter_Factory(contextProvider, notificationUsecaseProvider);
  }

  /** Proxies {@link NotificationPresenter#NotificationPresenter(Context, NotificationUseCase)}. */
  public static NotificationPresenter newInstance(Context context, NotificationUseCase notificationUseCase) {
    return new NotificationPresenter(context, notificationUseCase);
  }
}
