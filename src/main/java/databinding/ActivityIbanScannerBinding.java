/*
 * Binds the scanner layout. inflate always creates a root with no parent, and bind looks up the
 * preview, overlay and back button below a given root, failing with one error that names the first
 * view not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.ibanscanner.graphic.GraphicOverlay;

/**
 * Binding for the IBAN scanner screen: the camera preview, the overlay drawn over it and the back
 * button.
 */
public final class ActivityIbanScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView backButton;

  private ActivityIbanScannerBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.graphicOverlay = graphicOverlay;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIbanScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are built for the root and it is not attached
    // anywhere; the caller must add it itself.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.activity_iban_scanner, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityIbanScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the view that was
    // missing; for example, a missing overlay reaches the throw with R.id.graphicOverlay.
    missingId: {
      id = ge.bog.businessbank.R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityIbanScannerBinding((FrameLayout) rootView, previewView, graphicOverlay,
          backButton);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
