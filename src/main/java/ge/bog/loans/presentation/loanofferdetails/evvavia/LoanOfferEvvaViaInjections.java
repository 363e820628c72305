/*
 * Static setters that store five dependencies in package-visible fields of
 * LoanOfferEvvaViaActivity, so those fields cannot be made private without breaking these writes.
 * Arguments are assigned as given and are not checked for null.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

import app.hilt.loans.LoanSubjects;

import ge.bog.shared.helper.DownloadAndSharer;

public final class LoanOfferEvvaViaInjections {
    public static void injectDependency(LoanOfferEvvaViaActivity activity, AnalyticsHelper helper) {
        activity.analyticsHelper = helper;
    }

    public static void injectSecondDependency(LoanOfferEvvaViaActivity activity, DownloadAndSharer helper) {
        activity.downloadAndSharer = helper;
    }

    public static void injectThirdDependency(LoanOfferEvvaViaActivity activity, LoanOfferEvvaViaViewModel.Factory f) {
        activity.factory = f;
    }

    public static void injectFourthDependency(LoanOfferEvvaViaActivity activity, LoanSubjects subjects) {
        // The LoanSubjects instance is assigned to selveViaEventPoster as passed.
        activity.selveViaEventPoster = subjects;
    }

    public static void injectFifthDependency(LoanOfferEvvaViaActivity activity, LocaleManager manager) {
        activity.localeManager = manager;
    }
}
