/*
 * Wraps a LayerView root that contains one RecyclerView. It is bound only from an existing view,
 * and MainScreenBinding uses it on the child found under ViewIds.layerListOnly.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources2.ViewIds;

public final class LayerListOnlyBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final RecyclerView recyclerView;

  private LayerListOnlyBinding(@NonNull LayerView rootView, @NonNull LayerView layer,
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
  public static LayerListOnlyBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root of the wrong type throws ClassCastException before the
    // lookup below.
    LayerView layer = (LayerView) rootView;

    // Only one child is required, so a plain if is used instead of a labelled block.
    int id = ViewIds.layerListOnlyRecycler;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The one LayerView is stored as both rootView and layer.
    return new LayerListOnlyBinding(layer, layer, recyclerView);
  }
}
