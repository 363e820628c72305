/*
 * Holds typed references to a list item row with an icon, a badge and a single-line text item.
 * inflate creates the row unattached, adds it to the parent when asked, then bind looks up the
 * three children by ID and throws naming the first missing one.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import applications.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.shared.ui.widget.NewBadgeView;

public final class SingleLineBadgeItemBinding implements ViewBinding {
  /**
   * The row's top view, cast from the view given to bind, so that view must be a ListItem.
   */
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final NewBadgeView badgeView;

  @NonNull
  public final SingleLineTextItem singleLineItem;

  private SingleLineBadgeItemBinding(@NonNull ListItem rootView,
      @NonNull AppCompatImageView iconView, @NonNull NewBadgeView badgeView,
      @NonNull SingleLineTextItem singleLineItem) {
    this.root = rootView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.singleLineItem = singleLineItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static SingleLineBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.single_line_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineBadgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor; for example, a row with no badge leaves id at
    // R.id.badgeView and the exception names it.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      NewBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.singleLineItem;
      SingleLineTextItem singleLineItem = ViewBindings.findChildViewById(rootView, id);
      if (singleLineItem == null) {
        break missingId;
      }

      return new SingleLineBadgeItemBinding((ListItem) rootView, iconView, badgeView,
          singleLineItem);
    }
    // The last ID tried is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
