/*
 * Gives code in this package the string resource ids used for notifications, each equal to its
 * field in the generated R class. Five belong to the notifications_delete group (title, message,
 * confirm, cancel and error) and one is the share title.
 */
package app.deeplink;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class NotificationStrings {

    private NotificationStrings() {
    }

    public static final int notifications_delete_cancel = ge.bog.businessbank.R.string.notifications_delete_cancel;
    public static final int notifications_delete_confirm = ge.bog.businessbank.R.string.notifications_delete_confirm;
    public static final int notifications_delete_error = ge.bog.businessbank.R.string.notifications_delete_error;
    public static final int notifications_delete_message = ge.bog.businessbank.R.string.notifications_delete_message;
    public static final int notifications_delete_title = ge.bog.businessbank.R.string.notifications_delete_title;
    public static final int notifications_share_title = ge.bog.businessbank.R.string.notifications_share_title;
}
