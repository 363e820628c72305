/*
 * Static setters that each assign one dependency to a CardDetailsActivity field, without null
 * checks.
 */
package ge.bog.products.presentation.accounts.cards;

import ge.bog.shared.helper.DownloadAndSharer;

import analytics.AnalyticsHelper;

import app.wallet.provisioning.GooglePayGateway;

public final class CardDetailsInjectors {
	/**
	 * Stores the AnalyticsHelper in analyticsHelper.
	 */
	public static void setPrimaryFactory(CardDetailsActivity activity,
			AnalyticsHelper analyticsHelper) {
		activity.analyticsHelper = analyticsHelper;
	}

	/**
	 * Stores the DownloadAndSharer in downloadAndSharer.
	 */
	public static void setSharer(CardDetailsActivity activity, DownloadAndSharer sharer) {
		activity.downloadAndSharer = sharer;
	}

	/**
	 * Stores the GooglePayGateway in googlePayClient.
	 */
	public static void setNavigator(CardDetailsActivity activity, GooglePayGateway googlePayGateway) {
		activity.googlePayClient = googlePayGateway;
	}
}
