/*
 * Writes a NotificationPresenter, obtained from a provider, into the notificationpresenter field
 * of a NotificationActivity. injectMembers performs one provider lookup and routes the result
 * through the static injectNotificationpresenter, which also serves callers that already hold a
 * presenter.
 */
package com.valbelix.minda.ui.components.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationPresenter> notificationpresenterProvider;

  public NotificationActivity_MembersInjector(Provider<NotificationPresenter> notificationpresenterProvider) {
    this.notificationpresenterProvider = notificationpresenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<NotificationPresenter> notificationpresenterProvider) {
    return new NotificationActivity_MembersInjector(notificationpresenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    injectNotificationpresenter(instance, notificationpresenterProvider.get());
  }

  public static void injectNotificationpresenter(NotificationActivity instance, NotificationPresenter notificationpresenter) {
    // The target field is written directly from this class, so it must be accessible within the
    // package and not private.
    instance.notificationpresenter = notificationpresenter;
  }
}
