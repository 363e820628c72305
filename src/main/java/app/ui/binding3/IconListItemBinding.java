/*
 * Binds a list-item layout whose root is a ListItem containing an image icon and a layer view.
 * bind finds the icon and then the overlay by id, and throws with the missing view's resource name
 * if either is absent. Only after both lookups succeed does it cast the root to ListItem.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconListItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final AppCompatImageView icon;

  public final LayerView overlay;

  private IconListItemBinding(ListItem rootView, AppCompatImageView icon, LayerView overlay) {
    this.rootView = rootView;
    this.icon = icon;
    this.overlay = overlay;
  }

  @Override
  public ListItem getRoot() {
    return rootView;
  }

  public static IconListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.iconListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconListItemBinding bind(View rootView) {
    int id = ViewIds.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      // The overlay lives under the iconOverlay id. If the icon was missing, this line is never
      // reached and the error names the icon id instead.
      id = ViewIds.iconOverlay;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay != null) {
        // A root that is not a ListItem throws ClassCastException here.
        return new IconListItemBinding((ListItem) rootView, icon, overlay);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
