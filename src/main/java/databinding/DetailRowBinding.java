/*
 * Inflates or binds the transfer detail row layout, whose root is a ListItem, and exposes its
 * two-line text item; bind throws if that item is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

/**
 * Binding for one title/value row of a details list: the two-line item in the middle slot and a
 * divider line in the bottom slot of the root list item.
 */
public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final ListItem<View, TwoLineTextItem, View, View> rootView;

  @NonNull
  public final TwoLineTextItem detailItem;

  private DetailRowBinding(@NonNull ListItem<View, TwoLineTextItem, View, View> rootView,
      @NonNull TwoLineTextItem detailItem) {
    this.rootView = rootView;
    this.detailItem = detailItem;
  }

  @Override
  @NonNull
  public ListItem<View, TwoLineTextItem, View, View> getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root while attachToRoot stays false.
    // The root is then added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.transfer_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailRowBinding bind(@NonNull View rootView) {
    int id = ge.bog.businessbank.R.id.detailItem;
    TwoLineTextItem detailItem = ViewBindings.findChildViewById(rootView, id);
    if (detailItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The generic arguments are erased, so at runtime this cast checks only that the root is a
    // ListItem.
    return new DetailRowBinding((ListItem<View, TwoLineTextItem, View, View>) rootView, detailItem);
  }
}
