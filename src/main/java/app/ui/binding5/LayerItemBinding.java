/*
 * Binds an icon, a LayerView and a text label that are inflated directly into a caller's
 * container. inflate rejects a null parent, inflates into it, and then binds parent, so getRoot
 * returns that container. bind requires all three children, looked up by the ids layerIcon, layer
 * and layerLabel.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final TextView label;

  private LayerItemBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImage,
      @NonNull LayerView layer, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.layer = layer;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message
    // "parent", even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent; the returned view is not kept, because the
    // binding is rebuilt from parent.
    inflater.inflate(LayoutIds.layerItem, parent);
    // Lookups cover all of parent's descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order icon, layer, label decides which id is named when several are missing.
      id = ViewIds.layerIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.layerLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is stored uncast, so any View that contains the three children can be bound.
      return new LayerItemBinding(rootView, iconImage, layer, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
