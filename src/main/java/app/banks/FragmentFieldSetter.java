/*
 * Static setters that write an injected ZalbetiaHelper and AnalyticsHelper straight into an
 * OtherBanksFragment's package-visible fields.
 */
package app.banks;

import analytics.AnalyticsHelper;

import app.zalbetia.ZalbetiaHelper;

public final class FragmentFieldSetter {
    public static void setTracker(OtherBanksFragment fragment, ZalbetiaHelper tracker) {
        fragment.zalbetiaHelper = tracker;
    }

    public static void setHandler(OtherBanksFragment fragment, AnalyticsHelper handler) {
        fragment.analyticsHelper = handler;
    }
}
