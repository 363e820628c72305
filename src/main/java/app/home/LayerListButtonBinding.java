/*
 * Wraps a LayerView root that holds a RecyclerView and a Button, bound from a view that already
 * exists. MainScreenBinding binds it from the child it finds under ViewIds.layerListButton. bind
 * looks up the RecyclerView first and then the Button, and throws for the first one that is
 * missing.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources2.ViewIds;

public final class LayerListButtonBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private LayerListButtonBinding(@NonNull LayerView rootView, @NonNull LayerView layer,
      @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.layer = layer;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerListButtonBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
    // even when both children are present.
    LayerView layer = (LayerView) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the error message.
      id = ViewIds.layerListButtonRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layer.
      return new LayerListButtonBinding(layer, layer, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
