/*
 * Gives a SigningDetailsFragment its AnalyticsHelper and ZalbetiaHelper by writing its
 * analyticsHelper and zalbetiaHelper fields directly, with no null checks.
 */
package app.signing3;

import analytics.AnalyticsHelper;

import app.zalbetia.ZalbetiaHelper;

public final class SigningFieldSetters {
  public static void setComponent(SigningDetailsFragment instance, AnalyticsHelper component) {
    instance.analyticsHelper = component;
  }

  public static void setFactory(SigningDetailsFragment instance, ZalbetiaHelper factory) {
    instance.zalbetiaHelper = factory;
  }
}
