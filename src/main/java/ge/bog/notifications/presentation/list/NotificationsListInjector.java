package ge.bog.notifications.presentation.list;

/**
 * Hilt entry point that injects a NotificationsListActivity's fields.
 */
public interface NotificationsListInjector
{
	void injectNotificationsList(NotificationsListActivity notificationsListActivity);
}
