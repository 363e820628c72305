/*
 * Binds a list-item layout whose ListItem root holds a layer view and a two-line text item.
 * inflate builds the tree from the layout and hands it to bind. bind requires both children,
 * looked up by itemOverlay and then textItem, and names whichever is missing first in the thrown
 * NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayeredListItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final LayerView overlay;

  public final TwoLineTextItem textItem;

  private LayeredListItemBinding(ListItem rootView, LayerView overlay, TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.textItem = textItem;
  }

  @Override
  public ListItem getRoot() {
    return rootView;
  }

  public static LayeredListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layeredListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayeredListItemBinding bind(View rootView) {
    // The overlay is checked first, so when both children are absent the error reports
    // itemOverlay, not textItem.
    int id = ViewIds.itemOverlay;
    LayerView overlay = ViewBindings.findChildViewById(rootView, id);
    if (overlay != null) {
      id = ViewIds.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem != null) {
        // The cast to ListItem runs only after both lookups succeed.
        return new LayeredListItemBinding((ListItem) rootView, overlay, textItem);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
