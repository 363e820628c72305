/*
 * Writes the given AnalyticsHelper straight into the fragment's analyticsHelper field, without any
 * checks.
 */
package ixvorix;

import analytics.AnalyticsHelper;

public final class ComponentInjectors {

    public static void setHostComponent(FinancialLimitFragment fragment, AnalyticsHelper analyticsHelper) {
        fragment.analyticsHelper = analyticsHelper;
    }

}
