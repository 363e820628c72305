/*
 * Two static setters, each storing one dependency in a separate GarreZoDetailsActivity field with
 * no null check, so they can be called in either order.
 */
package ge.bog.loans.presentation.digital.details;

import analytics.AnalyticsHelper;

public final class GarreZoDetailsActivityInjector {

    /**
     * Sets only the analyticsHelper field.
     */
    public static void setViewModelFactory(
            GarreZoDetailsActivity activity,
            AnalyticsHelper analyticsHelper
    ) {
        activity.analyticsHelper = analyticsHelper;
    }

    public static void setPresenterFactory(
            GarreZoDetailsActivity activity,
            GarreZoDetailsViewModel.Factory factory
    ) {
        activity.factory = factory;
    }
}
