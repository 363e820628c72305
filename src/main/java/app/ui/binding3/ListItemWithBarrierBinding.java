/*
 * Binds a list-item layout with a leading icon, a title, a subtitle and a ConstraintLayout
 * barrier. The ListItem root is exposed both through getRoot and through the item field. bind
 * checks the four children in order and throws, naming the first missing one; otherwise it returns
 * a binding over the same root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import ge.bog.designsystem.components.list.ListItem;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemWithBarrierBinding implements ViewBinding {
  private final ListItem rootView;

  public final AppCompatImageView icon;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from other views and draws nothing.
   */
  public final Barrier barrier;

  /**
   * Same object as the root, kept as a separate public field.
   */
  public final ListItem item;

  public final TextView subtitle;

  public final AppCompatTextView title;

  private ListItemWithBarrierBinding(ListItem rootView, AppCompatImageView icon, ListItem item,
      AppCompatTextView title, TextView subtitle, Barrier barrier) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.title = title;
    this.subtitle = subtitle;
    this.barrier = barrier;
  }

  @Override
  public ListItem getRoot() {
    return rootView;
  }

  public static ListItemWithBarrierBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listItemWithBarrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemWithBarrierBinding bind(View rootView) {
    int id = ViewIds.leadingIcon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      // The root is cast once the icon is found but before the other lookups. So a root that is
      // not a ListItem fails with ClassCastException rather than the missing-view message, even if
      // the title, subtitle or barrier is also absent.
      ListItem item = (ListItem) rootView;
      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = ViewIds.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          id = ViewIds.barrier;
          Barrier barrier = ViewBindings.findChildViewById(rootView, id);
          if (barrier != null) {
            return new ListItemWithBarrierBinding(item, icon, item, title, subtitle, barrier);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
