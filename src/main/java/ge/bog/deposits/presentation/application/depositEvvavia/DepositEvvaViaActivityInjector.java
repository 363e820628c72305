/*
 * Static setters that each write one dependency directly into a field of a DepositEvvaViaActivity.
 * None checks for null, and they touch separate fields, so call order has no effect.
 */
package ge.bog.deposits.presentation.application.depositEvvavia;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

public final class DepositEvvaViaActivityInjector {

    /**
     * Sets only the analyticsHelper field.
     */
    public static void setViewModelFactory(
            DepositEvvaViaActivity activity,
            AnalyticsHelper analyticsHelper
    ) {
        activity.analyticsHelper = analyticsHelper;
    }

    public static void setPresenterFactory(
            DepositEvvaViaActivity activity,
            DepositEvvaViaViewModel.Factory presenterFactory
    ) {
        activity.presenterFactory = presenterFactory;
    }

    /**
     * Stores the LocaleManager in the localeManager field.
     */
    public static void setNavigator(
            DepositEvvaViaActivity activity,
            LocaleManager localeManager
    ) {
        activity.localeManager = localeManager;
    }
}
