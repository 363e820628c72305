/*
 * Static setters that write given helper objects straight into package-visible fields of a
 * LoansFragment instance, one field per method.
 */
package app.hilt.loans;

import analytics.AnalyticsHelper;
import app.zalbetia.ZalbetiaHelper;

public final class LoansFieldInjector {
    public static void setAnalyticsHelper(
            LoansFragment instance,
            AnalyticsHelper factory
    ) {
        instance.analyticsHelper = factory;
    }

    public static void setZalbetiaHelper(
            LoansFragment instance,
            ZalbetiaHelper zalbetiaHelper
    ) {
        instance.zalbetiaHelper = zalbetiaHelper;
    }
}
