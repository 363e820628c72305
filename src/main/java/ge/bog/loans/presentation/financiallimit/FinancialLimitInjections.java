/*
 * Static setters that store each provided dependency in a package-visible field of
 * FinancialLimitActivity, so those fields must stay non-private and in this package. Each setter
 * stores its argument as given, including null.
 */
package ge.bog.loans.presentation.financiallimit;

import analytics.AnalyticsHelper;

import navigation.events.NavigationRouter;

public final class FinancialLimitInjections {
    public static void injectDependency(FinancialLimitActivity activity, AnalyticsHelper helper) {
        activity.analyticsHelper = helper;
    }

    public static void injectSecondDependency(FinancialLimitActivity activity, FinancialLimitLoanPresenter.Factory f) {
        activity.factory = f;
    }

    public static void injectThirdDependency(FinancialLimitActivity activity, NavigationRouter router) {
        activity.navigationController = router;
    }
}
