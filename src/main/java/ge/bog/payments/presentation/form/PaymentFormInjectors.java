/*
 * Static setters that each assign one dependency to a PaymentFormActivity field.
 */
package ge.bog.payments.presentation.form;

import analytics.AnalyticsHelper;

import app.analytics3.ModuleLogTracker;

public final class PaymentFormInjectors {
  /**
   * Stores the AnalyticsHelper in analyticsHelper.
   */
  public static void setPrimaryFactory(PaymentFormActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores the ModuleLogTracker in appInsightsHelper.
   */
  public static void setViewModelFactory(
      PaymentFormActivity activity, ModuleLogTracker moduleLogTracker) {
    activity.appInsightsHelper = moduleLogTracker;
  }

  /**
   * Stores the PaymentFormViewModel.Factory in factory.
   */
  public static void setFormFactory(PaymentFormActivity activity,
      PaymentFormViewModel.Factory factory) {
    activity.factory = factory;
  }
}
