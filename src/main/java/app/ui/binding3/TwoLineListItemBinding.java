/*
 * Binds a list-item layout whose ListItem root contains one two-line text item, exposing the root
 * both through getRoot and through the item field. bind casts the root, finds the text item by id,
 * and throws naming that id if it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLineListItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final ListItem item;

  public final TwoLineTextItem textItem;

  private TwoLineListItemBinding(ListItem rootView, ListItem item, TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.item = item;
    this.textItem = textItem;
  }

  @Override
  public ListItem getRoot() {
    return rootView;
  }

  public static TwoLineListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.twoLineListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLineListItemBinding bind(View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the child
    // lookup runs.
    ListItem item = (ListItem) rootView;
    int id = ViewIds.textItem;
    TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
    if (textItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // With only one required child, a single null check takes the place of the nested checks used
    // in the larger bindings.
    return new TwoLineListItemBinding(item, item, textItem);
  }
}
