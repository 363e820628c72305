/*
 * Static setters that write the analytics helper and the OtherBankAccountsViewModel factory into
 * fields of OtherBankAccountsActivity, one field per method.
 */
package ge.bog.openbanking.presentation.otherbanks.accounts;

import analytics.AnalyticsHelper;

public final class OtherBankAccountsInjectionHelper {
  public static void injectFactory(OtherBankAccountsActivity instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  /**
   * Stores the OtherBankAccountsViewModel factory in the activity's viewModelFactory field.
   */
  public static void injectViewModelFactory(OtherBankAccountsActivity instance,
      OtherBankAccountsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
