/*
 * Static setters for a SearchActivity: one stores the AnalyticsHelper, the other stores the
 * NavigationRouter in its navigationController field. Each is a plain assignment that overwrites
 * any earlier value.
 */
package ge.bog.search.presentation;

import analytics.AnalyticsHelper;

import navigation.events.NavigationRouter;

public final class SearchInjections {
    public static void setSearchCallback(SearchActivity receiver, AnalyticsHelper analyticsHelper) {
        receiver.analyticsHelper = analyticsHelper;
    }

    public static void setSearchRepository(SearchActivity receiver, NavigationRouter navigationRouter) {
        receiver.navigationController = navigationRouter;
    }
}
