/*
 * Wraps an existing LayerView that contains a RecyclerView and a shadow view, giving typed access
 * to those children. There is no inflate, so bind is the only way to create the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class can sit under R.id.shadowView.
   */
  @NonNull
  public final View shadowView;

  private LayerRecyclerBinding(@NonNull LayerView rootView, @NonNull RecyclerView recyclerView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The recycler is looked up by R.id.layerRecyclerView and checked before the shadow, so if
      // both are missing the error names layerRecyclerView.
      id = R.id.layerRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new LayerRecyclerBinding((LayerView) rootView, recyclerView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
