/*
 * Sets the download-and-share helper on a DocumentDetailsFragment by writing its field directly.
 */
package documents.detail;

import ge.bog.shared.helper.DownloadAndSharer;

public final class DownloadAndSharerInjector {
    public static void setDownloadAndSharer(DocumentDetailsFragment fragment, DownloadAndSharer downloadAndSharer) {
        fragment.downloadAndSharer = downloadAndSharer;
    }
}
