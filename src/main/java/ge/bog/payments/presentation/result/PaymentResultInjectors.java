/*
 * Static setters that write a DownloadAndSharer and a ZalbetiaHelper into PaymentResultActivity
 * fields. A null activity throws NullPointerException.
 */
package ge.bog.payments.presentation.result;

import ge.bog.shared.helper.DownloadAndSharer;

import app.zalbetia.ZalbetiaHelper;

public final class PaymentResultInjectors {
  /**
   * Stores the DownloadAndSharer in downloadAndSharer.
   */
  public static void setSharer(PaymentResultActivity activity,
      DownloadAndSharer sharer) {
    activity.downloadAndSharer = sharer;
  }

  /**
   * Writes the Zalbetia helper into zalbetiaHelper.
   */
  public static void setDownloader(PaymentResultActivity activity,
      ZalbetiaHelper zalbetiaHelper) {
    activity.zalbetiaHelper = zalbetiaHelper;
  }
}
