/*
 * Static setters that each copy one injected dependency into a field of an EvleRixDetailsActivity:
 * an AnalyticsHelper, an AuthNavigator, a view-model factory and a ZalbetiaHelper. Each is a
 * single unchecked assignment, so calling one twice just overwrites the field, and a null argument
 * leaves that field null.
 */
package ge.bog.qrauthorization.presentation.authdetails;

import analytics.AnalyticsHelper;

import app.zalbetia.ZalbetiaHelper;

import auth.flow.AuthNavigator;


public final class EvleRixDetailsInjections {
    public static void setEvleRixDetailsCallback(EvleRixDetailsActivity receiver, AnalyticsHelper analyticsHelper) {
        receiver.analyticsHelper = analyticsHelper;
    }

    public static void setEvleRixDetailsRepository(EvleRixDetailsActivity receiver, AuthNavigator authNavigator) {
        receiver.authHelper = authNavigator;
    }

    public static void setEvleRixDetailsTracker(EvleRixDetailsActivity receiver, EvleRixDetailsViewModel.Factory viewModelFactory) {
        receiver.factory = viewModelFactory;
    }

    /**
     * Assigns the ZalbetiaHelper, despite the Navigator name.
     */
    public static void setEvleRixDetailsNavigator(EvleRixDetailsActivity receiver, ZalbetiaHelper zalbetiaHelper) {
        receiver.settingsHelper = zalbetiaHelper;
    }
}
