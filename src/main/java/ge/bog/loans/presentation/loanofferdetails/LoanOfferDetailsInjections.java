/*
 * Static setters that write five dependencies into package-visible fields of
 * LoanOfferDetailsActivity. Each setter assigns its argument directly without checking it, so a
 * null argument leaves the field null.
 */
package ge.bog.loans.presentation.loanofferdetails;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

import app.hilt.loans.LoanSubjects;

import ge.bog.shared.helper.DownloadAndSharer;

public final class LoanOfferDetailsInjections {
    public static void injectDependency(LoanOfferDetailsActivity activity, AnalyticsHelper helper) {
        activity.analytics = helper;
    }

    public static void injectSecondDependency(LoanOfferDetailsActivity activity, DownloadAndSharer helper) {
        activity.downloadAndSharer = helper;
    }

    public static void injectThirdDependency(LoanOfferDetailsActivity activity, LoanOfferDetailsViewModel.Factory f) {
        activity.factory = f;
    }

    public static void injectFourthDependency(LoanOfferDetailsActivity activity, LoanSubjects subjects) {
        activity.notifier = subjects;
    }

    public static void injectFifthDependency(LoanOfferDetailsActivity activity, LocaleManager manager) {
        // The LocaleManager is stored in the field named contractReader.
        activity.contractReader = manager;
    }
}
