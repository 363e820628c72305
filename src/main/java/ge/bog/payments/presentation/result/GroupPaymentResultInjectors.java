/*
 * Static setters that each write one dependency into a GroupPaymentResultActivity field, with no
 * null checks. The activity argument comes first and must not be null, or the assignment throws
 * NullPointerException.
 */
package ge.bog.payments.presentation.result;

import ge.bog.shared.DocumentExportLinkBuilder;
import ge.bog.shared.helper.DownloadAndSharer;

import app.zalbetia.ZalbetiaHelper;

import analytics.AnalyticsHelper;

import app.templates.delete.TemplateDebtsStore;

public final class GroupPaymentResultInjectors {
	/**
	 * Stores the AnalyticsHelper in analyticsHelper.
	 */
	public static void setPrimaryFactory(GroupPaymentResultActivity activity,
			AnalyticsHelper analyticsHelper) {
		activity.analyticsHelper = analyticsHelper;
	}

	/**
	 * Stores the DocumentExportLinkBuilder in documentExportUrlBuilder.
	 */
	public static void setResultFactory(GroupPaymentResultActivity activity,
			DocumentExportLinkBuilder linkBuilder) {
		activity.documentExportUrlBuilder = linkBuilder;
	}

	/**
	 * Stores the DownloadAndSharer in downloadAndSharer.
	 */
	public static void setSharer(GroupPaymentResultActivity activity,
			DownloadAndSharer sharer) {
		activity.downloadAndSharer = sharer;
	}

	/**
	 * Writes the Zalbetia helper into zalbetiaHelper.
	 */
	public static void setDownloader(GroupPaymentResultActivity activity,
			ZalbetiaHelper zalbetiaHelper) {
		activity.zalbetiaHelper = zalbetiaHelper;
	}

	/**
	 * Stores the TemplateDebtsStore in templatesWithDebtsEventPoster.
	 */
	public static void setNavigator(GroupPaymentResultActivity activity,
			TemplateDebtsStore templateDebtsStore) {
		activity.templatesWithDebtsEventPoster = templateDebtsStore;
	}
}
