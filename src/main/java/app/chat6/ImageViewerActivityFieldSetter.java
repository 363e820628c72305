package app.chat6;

import ge.bog.chat.presentation.activity.ImageViewerActivity;

import chatview.ImageViewer;

/**
 * Stores the injected viewer directly in the activity's field.
 */
public final class ImageViewerActivityFieldSetter {
  public static void setViewer(ImageViewerActivity instance, ImageViewer viewer) {
    instance.viewer = viewer;
  }
}
