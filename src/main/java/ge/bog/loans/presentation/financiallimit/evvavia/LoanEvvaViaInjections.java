/*
 * Static setters that write four dependencies into fields of LoanEvvaViaActivity, so those fields
 * must stay visible within this package. Arguments are stored without checks, so passing null
 * replaces any earlier value with null.
 */
package ge.bog.loans.presentation.financiallimit.evvavia;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

import app.hilt.loans.LoanSubjects;

public final class LoanEvvaViaInjections {
    public static void injectDependency(LoanEvvaViaActivity activity, AnalyticsHelper helper) {
        activity.analyticsHelper = helper;
    }

    /**
     * The factory is only stored here and is not invoked.
     */
    public static void injectSecondDependency(LoanEvvaViaActivity activity, LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory f) {
        activity.factory = f;
    }

    public static void injectThirdDependency(LoanEvvaViaActivity activity, LoanSubjects subjects) {
        activity.selveViaEventPoster = subjects;
    }

    public static void injectFourthDependency(LoanEvvaViaActivity activity, LocaleManager manager) {
        activity.localeManager = manager;
    }
}
