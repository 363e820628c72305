/*
 * Static setter that stores an AnalyticsHelper in a ContactActivity's analyticsHelper field, with
 * no null check.
 */
package ge.bog.contact.presentation;

import analytics.AnalyticsHelper;

public final class ContactActivityInjector {

    public static void setViewModelFactory(
            ContactActivity activity,
            AnalyticsHelper analyticsHelper
    ) {
        activity.analyticsHelper = analyticsHelper;
    }
}
