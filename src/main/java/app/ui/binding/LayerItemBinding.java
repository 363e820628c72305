/*
 * Binds the layer_item layout, whose root is a LayerView that contains a divider view and a
 * two-line text item. bind casts the root first and then resolves the divider and the item by id.
 * It throws with the resource name of the first child that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.layer_item]
 */
public final class LayerItemBinding implements ViewBinding {
  /**
   * root and layerView end up holding the same LayerView instance.
   */
  @NonNull
  private final LayerView root;

  @NonNull
  public final LayerView layerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TwoLineTextItem item;

  private LayerItemBinding(@NonNull final LayerView root, @NonNull final LayerView layerView,
      @NonNull final View divider, @NonNull final TwoLineTextItem item) {
    this.root = root;
    this.layerView = layerView;
    this.divider = divider;
    this.item = item;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static LayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since the root is then added to it.
    final View root = inflater.inflate(LayoutIds.layer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is looked up.
      LayerView layerView = (LayerView) rootView;

      // The divider is typed as a plain View, so any view class carrying dividerView satisfies
      // this lookup.
      id = ViewIds.dividerView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The item comes from layerItem rather than twoLineItem, the id that ListItemBinding and
      // ChipListItemBinding use for their two-line items.
      id = ViewIds.layerItem;
      TwoLineTextItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The same cast reference fills both the root and the layerView fields.
      return new LayerItemBinding(layerView, layerView, divider, item);
    }
    // Reached only when a child lookup breaks out, with id naming that child. For example, a
    // layout without dividerView reports dividerView and never tries layerItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
