/*
 * Binds a LinearLayout root holding an image, a LayerView and a text label. inflate builds the
 * layout without attaching it, adds it to parent only when attachToParent is true, and binds the
 * new root. bind requires all three children and casts the root to LinearLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LinearImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView label;

  private LinearImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LayerView layer, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.layer = layer;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind needs. Passing true would return parent instead.
    View root = inflater.inflate(LayoutIds.layers_linear_image_with_label, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearImageBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the three lookups, so a wrong root type fails here
      // with ClassCastException.
      return new LinearImageBinding((LinearLayout) rootView, image, layer, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
