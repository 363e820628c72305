/*
 * Wraps a LayerView root with a RecyclerView and a Button. bind works only on a view that already
 * exists, and MainScreenBinding uses it on the child found under ViewIds.layerListFirstButton. It
 * looks up the RecyclerView and then the Button under their own ids. When both are present it
 * returns a binding; otherwise it throws for the first one missing.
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

public final class LayerListFirstButtonBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private LayerListFirstButtonBinding(@NonNull LayerView rootView, @NonNull LayerView layer,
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
  public static LayerListFirstButtonBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LayerView fails with ClassCastException before any
    // child is looked up.
    LayerView layer = (LayerView) rootView;

    int id;
    missingId: {
      // After a break, id still holds the id of the lookup that returned null, and that id is
      // named in the message.
      id = ViewIds.layerListFirstButtonRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listFirstButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView and layer both refer to the same LayerView.
      return new LayerListFirstButtonBinding(layer, layer, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
