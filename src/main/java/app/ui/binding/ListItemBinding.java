/*
 * Binds the list_item layout, whose root is a ListItem containing a title text view and a two-line
 * item. bind resolves the title and then the item. It throws with the resource name of the first
 * one absent, and casts the root only after both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.list_item]
 */
public final class ListItemBinding implements ViewBinding {
  /**
   * The field is typed as ListItem, and bind casts the root view to that type.
   */
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TwoLineTextItem item;

  private ListItemBinding(@NonNull final ListItem root, @NonNull final AppCompatTextView title,
      @NonNull final TwoLineTextItem item) {
    this.root = root;
    this.title = title;
    this.item = item;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked, so parent cannot be null in that
    // case.
    final View root = inflater.inflate(LayoutIds.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Carries the id under lookup into the error path.
    int id;
    missingId: {
      // title is found under the text id, the same id ChipListItemBinding uses for its label.
      id = ViewIds.text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // For example, if text is found but twoLineItem is not, id equals ViewIds.twoLineItem at the
      // break and the message names it.
      id = ViewIds.twoLineItem;
      TwoLineTextItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // A root that is not a ListItem throws ClassCastException here, after both children were
      // found.
      return new ListItemBinding((ListItem) rootView, title, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
