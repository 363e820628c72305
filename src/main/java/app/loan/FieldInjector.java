/*
 * Static setters that write dependencies straight into a LoanApplicationFragment's fields; each
 * one only assigns, so the caller decides the order.
 */
package app.loan;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

public final class FieldInjector {

  public static void setFactory(LoanApplicationFragment target, AnalyticsHelper factory) {
    target.analyticsHelper = factory;
  }

  public static void setNavigator(LoanApplicationFragment target, LocaleManager navigator) {
    target.localeManager = navigator;
  }
}
