/*
 * Binds an existing LayerView hierarchy that contains a ButtonListView. It offers only bind, so
 * the caller must supply an already inflated view.
 */
package bindings2;

import android.view.View;

import androidx.annotation.NonNull;

import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import r20.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerButtonListBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final ButtonListView buttonList;

  /**
   * Not a separate child: bind stores the root LayerView here as well, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LayerView secondLayer;

  private LayerButtonListBinding(@NonNull LayerView rootView, @NonNull ButtonListView buttonList,
      @NonNull LayerView secondLayer) {
    this.rootView = rootView;
    this.buttonList = buttonList;
    this.secondLayer = secondLayer;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerButtonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the button list is looked up; if it is absent, id still holds its resource id and the
      // exception names it.
      id = Ids.layerButtonList;
      ButtonListView buttonList = (ButtonListView) ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      // This cast runs only after the button list is found, so a root that is not a LayerView
      // throws ClassCastException here.
      LayerView secondLayer = (LayerView) rootView;

      return new LayerButtonListBinding((LayerView) rootView, buttonList, secondLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
