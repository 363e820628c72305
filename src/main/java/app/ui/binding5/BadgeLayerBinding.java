/*
 * Wraps an inflated badge-layer layout and holds typed references to its root and two required
 * children, a LayerView and an image. inflate builds the view tree detached, optionally adds it to
 * the parent, then hands it to bind. bind casts the root, looks up each child by id in a fixed
 * order and fails fast on the first one that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

public final class BadgeLayerBinding implements ViewBinding {
  @NonNull
  private final BadgeRelativeLayout root;

  /**
   * Same object as root, exposed publicly under its layout type; bind passes the one cast root
   * view into both parameters.
   */
  @NonNull
  public final BadgeRelativeLayout layout;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatImageView image;

  private BadgeLayerBinding(@NonNull BadgeRelativeLayout root, @NonNull BadgeRelativeLayout layout,
      @NonNull LayerView layer, @NonNull AppCompatImageView image) {
    this.root = root;
    this.layout = layout;
    this.layer = layer;
    this.image = image;
  }

  @Override
  @NonNull
  public BadgeRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BadgeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params and any adding
    // happens explicitly below; the returned view is the layout's own root, not parent.
    View root = inflater.inflate(LayoutIds.badge_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLayerBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a BadgeRelativeLayout throws ClassCastException before any
    // lookup.
    BadgeRelativeLayout layout = (BadgeRelativeLayout) rootView;
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id set to the first
    // missing view; if badge_layer is found but secondary_image is not, the message names
    // secondary_image.
    missingId: {
      id = ViewIds.badge_layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.secondary_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BadgeLayerBinding((BadgeRelativeLayout) rootView, layout, layer, image);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
