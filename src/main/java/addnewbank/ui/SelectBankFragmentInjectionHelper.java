/*
 * Writes an AnalyticsHelper straight into an AddNewBankFragment's analyticsHelper field.
 */
package addnewbank.ui;

import analytics.AnalyticsHelper;

public final class SelectBankFragmentInjectionHelper {
  public static void injectAnalyticsHelper(AddNewBankFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
