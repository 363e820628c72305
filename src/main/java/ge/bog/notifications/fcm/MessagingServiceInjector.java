/*
 * Cast target of the service component, which fills a MessagingService's fields.
 */
package ge.bog.notifications.fcm;

public interface MessagingServiceInjector
{
	void injectService(MessagingService service);
}
