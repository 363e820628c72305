package ge.bog.notifications;

/**
 * Hilt entry point that injects a NotificationBroadcastReceiver's fields.
 */
public interface NotificationBroadcastReceiverInjector
{
	void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver);
}
