/*
 * Assigns an AnalyticsHelper and a GarreZoViewModel.Factory straight to a
 * GarreZoFinancialInfoFragment's analyticsHelper and factory fields.
 */
package garrezo;

import analytics.AnalyticsHelper;

public final class InjectedFragmentFieldSetters {
  public static void setComponent(GarreZoFinancialInfoFragment instance,
      AnalyticsHelper component) {
    instance.analyticsHelper = component;
  }

  public static void setFactory(GarreZoFinancialInfoFragment instance,
      GarreZoViewModel.Factory factory) {
    instance.factory = factory;
  }
}
