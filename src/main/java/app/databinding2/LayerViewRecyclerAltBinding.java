/*
 * Wraps an already-built layer view that holds a RecyclerView and an overlay view, both looked up
 * by resource ID under the root. bind checks for the recycler first, then the overlay, and
 * constructs the binding only once both are found.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import resources.Ids;

public final class LayerViewRecyclerAltBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View overlay;

  private LayerViewRecyclerAltBinding(@NonNull LayerView rootView,
      @NonNull RecyclerView recyclerView, @NonNull View overlay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerViewRecyclerAltBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null; because id is reassigned before
    // each search, the message below names whichever view was missing, for example the overlay
    // when only the recycler was found.
    missingId: {
      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new LayerViewRecyclerAltBinding((LayerView) rootView, recyclerView, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
