/*
 * Returns a constant string holding NotificationsManagementViewModel's fully qualified class name.
 */
package ge.bog.notifications.presentation.management;

public final class NotificationsManagementViewModelName {
  public static String getViewModelName() {
    return "ge.bog.notifications.presentation.management.NotificationsManagementViewModel";
  }
}
