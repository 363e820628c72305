/*
 * Cast target of the component, which fills a NotificationDetailsActivity's fields.
 */
package ge.bog.notifications.presentation.details;

public interface NotificationDetailsInjector
{
	void injectNotificationDetails(NotificationDetailsActivity notificationDetailsActivity);
}
