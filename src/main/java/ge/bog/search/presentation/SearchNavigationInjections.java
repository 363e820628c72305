/*
 * A single static setter that stores a NavigationRouter into the analytics field of a
 * SearchNavigationActivity, replacing any earlier value.
 */
package ge.bog.search.presentation;

import navigation.events.NavigationRouter;

public final class SearchNavigationInjections {
    public static void setSearchNavigationRepository(SearchNavigationActivity receiver, NavigationRouter navigationRouter) {
        receiver.analytics = navigationRouter;
    }
}
