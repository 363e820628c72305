/*
 * Static setter that stores the analytics helper, passed as factory, in AddNewBankFragment's
 * analyticsHelper field.
 */
package ge.bog.openbanking.presentation.addnewbank.flow;

import analytics.AnalyticsHelper;

public final class AddNewBankFlowInjectionHelper {
  public static void injectFactory(AddNewBankFragment instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }
}
