/*
 * Binds the image-layer layout, a LayerView root holding a primary and a secondary image, to typed
 * fields. inflate creates the tree without attaching, optionally adds it to parent, and calls
 * bind. bind casts the root, then finds both images by id, throwing with the name of the first one
 * missing.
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

public final class ImageLayerBinding2 implements ViewBinding {
  @NonNull
  private final LayerView root;

  /**
   * Same LayerView as root; bind passes the one cast view to both.
   */
  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  private ImageLayerBinding2(@NonNull LayerView root, @NonNull LayerView layer,
      @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage) {
    this.root = root;
    this.layer = layer;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static ImageLayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below performs any attachment.
    View root = inflater.inflate(LayoutIds.image_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayerBinding2 bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails before the lookups.
    LayerView layer = (LayerView) rootView;
    int id;
    // primary_image is searched before secondary_image, so if both are absent the message names
    // only primary_image.
    missingId: {
      id = ViewIds.primary_image;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.secondary_image;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      return new ImageLayerBinding2((LayerView) rootView, layer, primaryImage, secondaryImage);
    }
    // Uses the resource name of the id left set by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
