package app.di3;

import analytics.AnalyticsHelper;

/**
 * Sets field values of {@link LoanCalculatorFragment} via Dagger & Hilt.
 */
public final class FragmentFieldSetters {
  /**
   * Stores the AnalyticsHelper in the fragment field analyticsHelper.
   */
  public static void setHostHandler(LoanCalculatorFragment obj, AnalyticsHelper value) {
    obj.analyticsHelper = value;
  }

  /**
   * Stores the view model factory in the fragment field factory.
   */
  public static void setCallbackHandler(LoanCalculatorFragment obj, GarreZoViewModel.Factory value) {
    obj.factory = value;
  }
}
