/*
 * Static setters that each assign one injected dependency to a package-visible field of
 * NotificationDetailsActivity: analyticsHelper, downloadAndSharer and factory. The assignments are
 * independent of each other, so their order does not matter.
 */
package ge.bog.notifications.presentation.details;

import analytics.AnalyticsHelper;

import ge.bog.shared.helper.DownloadAndSharer;

public final class NotificationDetailsActivityInjector {
  public static void setNotificationsLink(NotificationDetailsActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }

  public static void setSharer(NotificationDetailsActivity activity,
      DownloadAndSharer downloadAndSharer) {
    activity.downloadAndSharer = downloadAndSharer;
  }

  public static void setViewModelFactory(NotificationDetailsActivity activity,
      NotificationDetailsViewModel.Factory factory) {
    activity.factory = factory;
  }
}
