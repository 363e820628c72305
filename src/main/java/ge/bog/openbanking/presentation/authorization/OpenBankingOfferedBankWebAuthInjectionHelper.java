/*
 * Static setters that each write one dependency into a field of
 * OpenBankingOfferedBankWebAuthActivity: the analytics helper, the AuthorizationViewModel factory,
 * and an ActivityHost that is stored as notificationDispatcher.
 */
package ge.bog.openbanking.presentation.authorization;

import analytics.AnalyticsHelper;

import ui.navigation.ActivityHost;

public final class OpenBankingOfferedBankWebAuthInjectionHelper {
  public static void injectFactory(OpenBankingOfferedBankWebAuthActivity instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  public static void injectViewModelFactory(OpenBankingOfferedBankWebAuthActivity instance,
      AuthorizationViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUtility(OpenBankingOfferedBankWebAuthActivity instance,
      ActivityHost notificationDispatcher) {
    instance.notificationDispatcher = notificationDispatcher;
  }
}
