/*
 * Writes a DownloadManager straight into an ImageViewerActivity's viewer field, with no check on
 * the value.
 */
package app.chat6;

import ge.bog.chat.presentation.activity.ImageViewerActivity;

import app.common.DownloadManager;

public final class ImageViewerActivityFieldSetter {
  public static void setViewer(ImageViewerActivity instance, DownloadManager viewer) {
    instance.viewer = viewer;
  }
}
