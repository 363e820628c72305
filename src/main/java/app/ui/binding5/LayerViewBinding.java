/*
 * Wraps a view that is itself a LayerView, with no child lookups; TimerBinding uses it to bind a
 * nested layer.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerViewBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  private LayerViewBinding(@NonNull LayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerViewBinding bind(@NonNull View rootView) {
    // A null is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LayerView root throws ClassCastException.
    return new LayerViewBinding((LayerView) rootView);
  }
}
