/*
 * Single static setter that writes an AnalyticsHelper into the group payments activity's
 * analyticsHelper field.
 */
package ge.bog.payments.presentation.form.group;

import analytics.AnalyticsHelper;

public final class GroupPaymentsInjectors {
  public static void setPrimaryFactory(GroupPaymentsActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }
}
