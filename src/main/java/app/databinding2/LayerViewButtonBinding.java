/*
 * Binds an existing layer view that contains a Button, so the caller must supply a view already
 * built from a layout. bind finds the button by resource ID under the root and casts the root to
 * LayerView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import resources.Ids;

public final class LayerViewButtonBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Button button;

  private LayerViewButtonBinding(@NonNull LayerView rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerViewButtonBinding bind(@NonNull View rootView) {
    int id;
    // If no button is found, control leaves the block with id still set to Ids.button, and the
    // code below puts that resource name in a NullPointerException.
    missingId: {
      id = Ids.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LayerViewButtonBinding((LayerView) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
