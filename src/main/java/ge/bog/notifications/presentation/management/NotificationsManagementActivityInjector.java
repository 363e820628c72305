/*
 * Stores the given AnalyticsHelper in the activity's package-visible analyticsHelper field; the
 * method name does not match the field it sets.
 */
package ge.bog.notifications.presentation.management;

import analytics.AnalyticsHelper;

public final class NotificationsManagementActivityInjector {
  public static void setNotificationsLink(NotificationsManagementActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }
}
