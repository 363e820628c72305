package app.notifications.list;

/**
 * Implemented by the fragment component; BaseNotificationsFragment casts its component to this type
 * to inject the notifications list.
 */
public interface NotificationsListFragmentInjector {
    void inject(NotificationsListFragment fragment);
}
