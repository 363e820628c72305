/*
 * Binds an existing LayerView whose single required child is an included badge row, wrapping that
 * child in a BadgeListItemBinding. There is no inflate method; LargeScreenBinding reaches this
 * class through bind on each of its seven layer views.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerItemBinding implements ViewBinding {
  @NonNull private final LayerView rootView;

  @NonNull public final LayerView layer;

  @NonNull public final BadgeListItemBinding content;

  private LayerItemBinding(@NonNull LayerView rootView, @NonNull LayerView layer,
      @NonNull BadgeListItemBinding content) {
    this.rootView = rootView;
    this.layer = layer;
    this.content = content;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is the layer, so layer and rootView always refer to the same view.
      LayerView layer = (LayerView) rootView;

      id = xw.c_2.w;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // If the included row lacks one of its own views, the error comes from
      // BadgeListItemBinding.bind and names that inner id.
      BadgeListItemBinding binding_content = BadgeListItemBinding.bind(content);

      return new LayerItemBinding((LayerView) rootView, layer, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
