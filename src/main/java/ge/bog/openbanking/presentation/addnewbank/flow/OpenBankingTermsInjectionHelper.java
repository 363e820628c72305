/*
 * Static setter that stores the analytics helper, passed as factory, in
 * OpenBankingTermsAndConditionsActivity's analyticsHelper field.
 */
package ge.bog.openbanking.presentation.addnewbank.flow;

import analytics.AnalyticsHelper;

public final class OpenBankingTermsInjectionHelper {
  public static void injectFactory(OpenBankingTermsAndConditionsActivity instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }
}
