/*
 * Binds the single_line_item layout, whose root is a ListItem containing one SingleLineTextItem.
 * bind looks up that child first and casts the root only once the child is found. A missing child
 * raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.single_line_item]
 */
public final class SingleLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final SingleLineTextItem item;

  private SingleLineItemBinding(@NonNull final ListItem root,
      @NonNull final SingleLineTextItem item) {
    this.root = root;
    this.item = item;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, so parent must not be null when attachToParent
    // is true.
    final View root = inflater.inflate(LayoutIds.single_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View rootView) {
    // Holds the singleLineItem id, so the error path can name it.
    int id;
    // The block has a single lookup. When it fails, the break skips the return and goes straight
    // to the throw.
    missingId: {
      id = ViewIds.singleLineItem;
      SingleLineTextItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // A root that is not a ListItem throws ClassCastException here, after the child was found.
      return new SingleLineItemBinding((ListItem) rootView, item);
    }
    // Reached only when the singleLineItem lookup returns null, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
