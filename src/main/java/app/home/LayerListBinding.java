/*
 * Wraps a LayerView root that holds a RecyclerView. It has no inflate method, so it is built only
 * from an existing view. MainScreenBinding calls bind on the child it finds under
 * ViewIds.layerList.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources2.ViewIds;

public final class LayerListBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final RecyclerView recyclerView;

  private LayerListBinding(@NonNull LayerView rootView, @NonNull LayerView layer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layer = layer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerListBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LayerView fails with
    // ClassCastException before the RecyclerView is searched for.
    LayerView layer = (LayerView) rootView;

    int id = ViewIds.layerListRecycler;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same LayerView object is stored as both rootView and layer.
    return new LayerListBinding(layer, layer, recyclerView);
  }
}
