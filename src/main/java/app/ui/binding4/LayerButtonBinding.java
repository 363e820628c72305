/*
 * Wraps an existing LayerView and its Button child. There is no inflate, so the view must come
 * from elsewhere, such as an enclosing layout, and be passed to bind. bind throws, naming
 * R.id.button, when that child is absent.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerButtonBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Button button;

  private LayerButtonBinding(@NonNull LayerView rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The LayerView cast happens only after the button is found, so a missing child is reported
      // first.
      return new LayerButtonBinding((LayerView) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
