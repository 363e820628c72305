/*
 * Binds a list row whose root is a ListItem holding one SingleLineTextItem. inflate creates the
 * row and bind checks for the text item, throwing NullPointerException with its resource name when
 * it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class SingleLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final SingleLineTextItem textItem;

  private SingleLineItemBinding(@NonNull ListItem rootView, @NonNull SingleLineTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent only as a source of layout params and attached afterwards
    // when requested, so bind sees the same root in both cases.
    View root = inflater.inflate(app.resources.LayoutIds.singleLineItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed, and the check throws directly.
    int id = app.resources.ViewIds.singleLineTextItem;
    SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
    if (textItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ListItem cast follows the child check, so a missing text item is reported even when the
    // root type is also wrong.
    return new SingleLineItemBinding((ListItem) rootView, textItem);
  }
}
