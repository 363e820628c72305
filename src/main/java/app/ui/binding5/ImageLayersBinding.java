/*
 * Collects an image view, two LayerView instances and a text label from under a root view into
 * final fields. inflate places the layout's views into the supplied parent and then binds against
 * that parent, so getRoot returns the parent. bind works on any existing tree. The first child not
 * found aborts binding with a NullPointerException carrying that child's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class ImageLayersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayerView bottomLayer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LayerView topLayer;

  @NonNull
  public final AppCompatTextView wrappingLabel;

  private ImageLayersBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull LayerView topLayer, @NonNull LayerView bottomLayer,
      @NonNull AppCompatTextView wrappingLabel) {
    this.rootView = rootView;
    this.image = image;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.wrappingLabel = wrappingLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent must be non-null, since the layout is inflated into it and it is then bound as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layer_image_layers, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageLayersBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Checks run image, top layer, bottom layer, then label. If top_layer and wrapping_label are
    // both absent, the error names top_layer.
    missingId: {
      // The image field is resolved from the icon id, so the image view must carry that id for
      // binding to succeed.
      id = ViewIds.icon;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.top_layer;
      LayerView topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = ViewIds.bottom_layer;
      LayerView bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = ViewIds.wrapping_label;
      AppCompatTextView wrappingLabel = ViewBindings.findChildViewById(rootView, id);
      if (wrappingLabel == null) {
        break missingId;
      }

      return new ImageLayersBinding(rootView, image, topLayer, bottomLayer, wrappingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
