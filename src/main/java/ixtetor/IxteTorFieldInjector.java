/*
 * Static setter that writes the given AnalyticsHelper into IxteTorFragment's analyticsHelper
 * field.
 */
package ixtetor;

import analytics.AnalyticsHelper;

public final class IxteTorFieldInjector {
  public static void injectFactory(IxteTorFragment instance,
      AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }
}
