/*
 * Holds typed references to the views of one list row whose root is a ListItem: an icon, a
 * notification badge, a secondary icon, a LayerView, a "new" badge and a title. inflate builds the
 * row from its layout resource and hands the root to bind. bind looks up each child by id and
 * either returns a fully populated binding or throws naming the first id it could not find.
 * LayerItemBinding calls this bind on an included view, so these same lookups also run whenever a
 * layer item is bound.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;
import ge.bog.shared.ui.widget.NewBadgeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeListItemBinding implements ViewBinding {
  /**
   * Same object as the public item field, because bind passes the root for both; getRoot returns
   * it.
   */
  @NonNull private final ListItem rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final NotificationBadgeView badge;

  @NonNull public final AppCompatImageView secondaryIcon;

  @NonNull public final LayerView layer;

  @NonNull public final ListItem item;

  @NonNull public final NewBadgeView newBadge;

  @NonNull public final SingleLineTextItem titleItem;

  private BadgeListItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull NotificationBadgeView badge, @NonNull AppCompatImageView secondaryIcon,
      @NonNull LayerView layer, @NonNull ListItem item, @NonNull NewBadgeView newBadge,
      @NonNull SingleLineTextItem titleItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.secondaryIcon = secondaryIcon;
    this.layer = layer;
    this.item = item;
    this.newBadge = newBadge;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, while leaving
    // attachment to the explicit addView below, so bind always receives the finished root.
    View root = inflater.inflate(xw.d_2.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.q;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which sends control to the throw with id still set.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = xw.c_2.r;
      NotificationBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = xw.c_2.s;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = xw.c_2.t;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // Not a lookup: the row itself is the item, so a root that is not a ListItem fails here with
      // ClassCastException rather than with the missing-view message.
      ListItem item = (ListItem) rootView;

      id = xw.c_2.u;
      NewBadgeView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = xw.c_2.v;
      SingleLineTextItem titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      return new BadgeListItemBinding((ListItem) rootView, icon, badge, secondaryIcon, layer, item,
          newBadge, titleItem);
    }
    // id holds whichever lookup failed first; if the icon exists but the badge does not, the
    // message names the badge id and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
