/*
 * Static setters that store the analytics helper and the AccountTransactionsViewModel factory in
 * the analyticsHelper and factory fields of OtherBankAccountDetailsActivity.
 */
package ge.bog.openbanking.presentation.otherbanks.details;

import analytics.AnalyticsHelper;

public final class OtherBankAccountDetailsInjectionHelper {
  public static void injectFactory(OtherBankAccountDetailsActivity instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  public static void injectViewModelFactory(OtherBankAccountDetailsActivity instance,
      AccountTransactionsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
