/*
 * Static setters that put the analytics helper, the view model factory and the navigation router
 * into package-visible fields of LoanLandingActivity. The values are stored exactly as passed.
 */
package ge.bog.loans.presentation.landing;

import analytics.AnalyticsHelper;

import navigation.events.NavigationRouter;

public final class LoanLandingInjections {

        public static void injectDependency(LoanLandingActivity activity, AnalyticsHelper helper) {
        activity.analyticsHelper = helper;
    }

        public static void injectSecondDependency(LoanLandingActivity activity, LoansLandingViewModel.Factory f) {
            activity.factory = f;
        }

        public static void injectThirdDependency(LoanLandingActivity activity, NavigationRouter router) {
            activity.navigationController = router;
        }
    }
