/*
 * Exposes the RecyclerView and overlay children of a layout whose root is a LayerView. There is no
 * inflate method: callers pass in an inflated view to bind. bind looks up recyclerView and then
 * overlay, and it throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import app.resources.ids.ResourceIdGroupFive;

public final class LayeredListBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  /**
   * Typed as a plain View, so any view with the id overlay satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView recyclerView;

  private LayeredListBinding(@NonNull LayerView rootView, @NonNull View overlay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayeredListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The recyclerView lookup runs first, so if both views are absent, the message names
      // recyclerView.
      id = ResourceIdGroupFive.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LayerView throws
      // ClassCastException rather than the missing-view error.
      return new LayeredListBinding((LayerView) rootView, overlay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
