/*
 * Binds a list row whose ListItem root holds one ThreeLineTextItem. inflate creates the row and
 * passes it to bind, which throws NullPointerException naming the text item's resource when it
 * cannot be found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.ThreeLineTextItem;

public final class ThreeLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final ThreeLineTextItem textItem;

  private ThreeLineItemBinding(@NonNull ListItem rootView, @NonNull ThreeLineTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root out of parent until addView. Without that guard the root
    // could be attached even when the caller asked for a detached row.
    View root = inflater.inflate(app.resources.LayoutIds.threeLineItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLineItemBinding bind(@NonNull View rootView) {
    // The lookup returns null rather than throwing when the id is absent, which is why the
    // explicit null check follows.
    int id = app.resources.ViewIds.threeLineTextItem;
    ThreeLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
    if (textItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root happens only after the child is found, so a ClassCastException here means
    // the text item exists but the root is not a ListItem.
    return new ThreeLineItemBinding((ListItem) rootView, textItem);
  }
}
