package app.deeplink;

/**
 * Resource ids (menu) used by the code of this package, as constants of the generated R.
 */
public final class NotificationMenu {

    private NotificationMenu() {
    }

    public static final int notification_details = ge.bog.businessbank.R.menu.notification_details;
}
