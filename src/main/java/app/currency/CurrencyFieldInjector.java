/*
 * Static setters that write dependencies directly into a CurrencyListFragment's analyticsHelper
 * and zalbetiaHelper fields, one field per call.
 */
package app.currency;

import analytics.AnalyticsHelper;

import app.zalbetia.ZalbetiaHelper;

public final class CurrencyFieldInjector {
  public static void injectFactory(CurrencyListFragment instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  public static void injectRouter(CurrencyListFragment instance, ZalbetiaHelper router) {
    instance.zalbetiaHelper = router;
  }
}
