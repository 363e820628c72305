/*
 * Cast target of the component, which fills a NotificationsManagementActivity's fields.
 */
package ge.bog.notifications.presentation.management;

public interface NotificationsManagementInjector
{
	void injectManagement(NotificationsManagementActivity notificationsManagementActivity);
}
