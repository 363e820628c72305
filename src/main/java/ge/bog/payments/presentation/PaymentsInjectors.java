/*
 * Static setters for two PaymentsActivity fields, each a direct assignment.
 */
package ge.bog.payments.presentation;

import analytics.AnalyticsHelper;

import app.analytics3.ModuleLogTracker;

public final class PaymentsInjectors {
  /**
   * Stores the AnalyticsHelper in analyticsHelper.
   */
  public static void setPrimaryFactory(PaymentsActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores the ModuleLogTracker in appInsightsHelper.
   */
  public static void setViewModelFactory(
      PaymentsActivity activity, ModuleLogTracker moduleLogTracker) {
    activity.appInsightsHelper = moduleLogTracker;
  }
}
