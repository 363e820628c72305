/*
 * Static setters for fields of ActivePackageActivity: one stores the analytics helper in
 * analyticsHelper, and injectViewModelFactory takes an ExternalEventRouter and stores it in
 * notificationDispatcher.
 */
package ge.bog.packages.presentation.active;

import analytics.AnalyticsHelper;

import app.deeplink.ExternalEventRouter;

public final class ActivePackageInjectionHelper {
  public static void injectFactory(ActivePackageActivity instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  public static void injectViewModelFactory(ActivePackageActivity instance,
      ExternalEventRouter notificationDispatcher2) {
    instance.notificationDispatcher = notificationDispatcher2;
  }
}
