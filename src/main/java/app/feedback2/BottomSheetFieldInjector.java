/*
 * Sets the analyticsHelper field of a StoreRedirectFragment directly; that field must be visible
 * within this package.
 */
package app.feedback2;

import analytics.AnalyticsHelper;

public final class BottomSheetFieldInjector {

    public static void injectAnalyticsHelper(StoreRedirectFragment storeRedirectFragment, AnalyticsHelper analyticsHelper) {
        storeRedirectFragment.analyticsHelper = analyticsHelper;
    }
}
