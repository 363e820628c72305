/*
 * Wraps a layout rooted at a LayerView that has a single required image child. inflate builds the
 * layout, and bind resolves the child under ViewIds.layerImageIcon.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerImageBinding4 implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final AppCompatImageView icon;

  private LayerImageBinding4(@NonNull LayerView rootView, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerImageBinding4 bind(@NonNull View rootView) {
    // Only one id is checked, so any failure message names ViewIds.layerImageIcon.
    int id;
    missingId: {
      id = ViewIds.layerImageIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing icon is reported before a
      // wrong root type.
      return new LayerImageBinding4((LayerView) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayerImageBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated LayerView itself, not parent. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layerImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayerImageBinding4.bind(root);
  }
}
