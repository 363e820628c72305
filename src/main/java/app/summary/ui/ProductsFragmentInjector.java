/*
 * Static helpers that each write one injected dependency straight into a ProductsFragment field:
 * setNavigator fills analyticsTracker, setHandler fills zalbetiaHelper and setCoordinator fills
 * navigationController.
 */
package app.summary.ui;

import analytics.AnalyticsHelper;
import app.zalbetia.ZalbetiaHelper;
import navigation.events.NavigationRouter;

public final class ProductsFragmentInjector {
    public static void setNavigator(ProductsFragment productsFragment, AnalyticsHelper analyticsHelper) {
        productsFragment.analyticsTracker = analyticsHelper;
    }

    public static void setHandler(ProductsFragment productsFragment, ZalbetiaHelper zalbetiaHelper) {
        productsFragment.zalbetiaHelper = zalbetiaHelper;
    }

    public static void setCoordinator(ProductsFragment productsFragment, NavigationRouter navigationRouter) {
        productsFragment.navigationController = navigationRouter;
    }
}
