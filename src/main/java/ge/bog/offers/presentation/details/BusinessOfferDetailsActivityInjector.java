/*
 * Static setters that fill BusinessOfferDetailsActivity's package-visible downloadAndSharer and
 * factory fields. Each setter assigns one field only, so they can run in either order.
 */
package ge.bog.offers.presentation.details;

import ge.bog.shared.helper.DownloadAndSharer;

public final class BusinessOfferDetailsActivityInjector {
  public static void setSharer(BusinessOfferDetailsActivity activity,
      DownloadAndSharer downloadAndSharer) {
    activity.downloadAndSharer = downloadAndSharer;
  }

  public static void setViewModelFactory(BusinessOfferDetailsActivity activity,
      BusinessOfferDetailsViewModel.Factory factory) {
    activity.factory = factory;
  }
}
