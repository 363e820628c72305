/*
 * Static setters that write injected dependencies into fields of an AccountDetailsActivity: an
 * AnalyticsHelper, a DownloadAndSharer and the view-model factory. Each is one unchecked
 * assignment, so a repeated call overwrites the field and a null argument leaves it null.
 */
package ge.bog.products.presentation.accounts.details;

import analytics.AnalyticsHelper;

import ge.bog.shared.helper.DownloadAndSharer;

public final class AccountDetailsInjections {
    public static void setAccountDetailsCallback(AccountDetailsActivity receiver, AnalyticsHelper analyticsHelper) {
        receiver.analyticsHelper = analyticsHelper;
    }

    public static void setDownloadAndSharer(AccountDetailsActivity receiver, DownloadAndSharer downloadAndSharer) {
        receiver.downloadAndSharer = downloadAndSharer;
    }

    public static void setAccountDetailsViewModelFactory(AccountDetailsActivity receiver, AccountDetailsViewModel.Factory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }
}
