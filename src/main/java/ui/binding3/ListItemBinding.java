/*
 * Binds the list_item layout, a ListItem root with an icon, a notification badge and a single-line
 * title. inflate creates the tree and passes it to bind, which looks up the three children in
 * order and builds the binding only if all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id's resource.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

import res.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NotificationBadgeView badge;

  @NonNull
  public final SingleLineTextItem title;

  private ListItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull NotificationBadgeView badge, @NonNull SingleLineTextItem title) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and the constructor; id then holds the failed lookup, for
    // example R.id.badge when the icon exists but the badge does not.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge;
      NotificationBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      SingleLineTextItem title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ListItem cast comes last, so a root of another class fails with ClassCastException
      // only once all three children were found.
      return new ListItemBinding((ListItem) rootView, icon, badge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
