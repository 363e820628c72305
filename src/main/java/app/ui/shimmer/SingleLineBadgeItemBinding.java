/*
 * Binds a ListItem row that holds a SingleLineTextItem and a StatusBadgeView. inflate creates the
 * row and passes its root to bind. bind looks up the text item first and the badge second, and
 * throws naming whichever is missing first.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class SingleLineBadgeItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final StatusBadgeView statusBadge;

  public final SingleLineTextItem textItem;

  private SingleLineBadgeItemBinding(ListItem rootView, SingleLineTextItem textItem,
      StatusBadgeView statusBadge) {
    this.rootView = rootView;
    this.textItem = textItem;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce fitting layout parameters. Attaching is done by
    // addView below, so that the inflated row, not parent, goes to bind. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(SharedLayouts.single_line_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineBadgeItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = SharedIds.text_item;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = SharedIds.status_badge;
      StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // Constructor arguments go text item then badge, matching its parameter order rather than
      // the order the fields are declared in. A root that is not a ListItem throws
      // ClassCastException.
      return new SingleLineBadgeItemBinding((ListItem) rootView, textItem, statusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
