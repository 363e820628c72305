/*
 * Sets the receiver's notificationHandler field to the given manager, replacing any earlier value;
 * being static, it needs no instance.
 */
package app.deeplink;

import ge.bog.notifications.NotificationBroadcastReceiver;

/**
 * Sets the receiver's push notification manager.
 */
public final class NotificationReceiverInjector {
  public static void injectNotificationHandler(NotificationBroadcastReceiver receiver, PushNotificationManager notificationHandler) {
    receiver.notificationHandler = notificationHandler;
  }
}
