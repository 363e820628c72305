/*
 * Static setters that assign the analytics helper, the view model factory and the router to
 * package-visible fields of FinancialLimitLandingActivity. Each setter is a plain field write with
 * no null check, so the values can be set in any order.
 */
package ge.bog.loans.presentation.financiallimit.landing;

import analytics.AnalyticsHelper;

import navigation.events.NavigationRouter;

public final class FinancialLimitLandingInjections {
    public static void injectDependency(FinancialLimitLandingActivity activity, AnalyticsHelper helper) {
        activity.analyticsHelper = helper;
    }

    public static void injectSecondDependency(FinancialLimitLandingActivity activity, LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory f) {
        activity.factory = f;
    }

    public static void injectThirdDependency(FinancialLimitLandingActivity activity, NavigationRouter router) {
        activity.navigationController = router;
    }
}
