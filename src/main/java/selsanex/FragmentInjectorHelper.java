/*
 * Static setter that stores the analytics helper into a SelsaNexFragment field, with no null
 * check.
 */
package selsanex;

import analytics.AnalyticsHelper;

public final class FragmentInjectorHelper {

  public static void setInjector(SelsaNexFragment instance, AnalyticsHelper injector) {
    instance.analyticsHelper = injector;
  }
}
