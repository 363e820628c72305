/*
 * Writes the analytics helper directly into a ScreenFragment's package-visible field.
 */
package deliveryaddress;

import analytics.AnalyticsHelper;

public final class ScreenFieldInjector {

    public static void injectAnalyticsHelper(ScreenFragment screen, AnalyticsHelper analyticsHelper) {
        screen.analyticsHelper = analyticsHelper;
    }
}
