/*
 * Static setters that store three dependencies (a name-change relay, a download-and-share helper
 * and a view model factory) in fields of a DepositDetailsActivity, one field per method and with
 * no null checks.
 */
package ge.bog.deposits.presentation.details;

import deposit5.DepositNameChangeRelay;

import ge.bog.shared.helper.DownloadAndSharer;

public final class DepositDetailsActivityInjector {

    /**
     * Stores the relay in depositNameChangedEventPoster.
     */
    public static void setViewModelFactory(
            DepositDetailsActivity activity,
            DepositNameChangeRelay depositNameChangedEventPoster
    ) {
        activity.depositNameChangedEventPoster = depositNameChangedEventPoster;
    }

    public static void setSharer(
            DepositDetailsActivity activity,
            DownloadAndSharer downloadAndSharer
    ) {
        activity.downloadAndSharer = downloadAndSharer;
    }

    public static void setPresenterFactory(
            DepositDetailsActivity activity,
            DepositDetailsViewModel.Factory factory
    ) {
        activity.factory = factory;
    }
}
