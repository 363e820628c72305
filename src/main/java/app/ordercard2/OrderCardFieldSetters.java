/*
 * Gives a CardholderDetailsFragment its AnalyticsHelper and LocaleManager by assigning its
 * analyticsHelper and localeManager fields directly, with no checks on the values.
 */
package app.ordercard2;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

public final class OrderCardFieldSetters {
  public static void setComponent(CardholderDetailsFragment instance, AnalyticsHelper component) {
    instance.analyticsHelper = component;
  }

  public static void setFactory(CardholderDetailsFragment instance, LocaleManager factory) {
    instance.localeManager = factory;
  }
}
