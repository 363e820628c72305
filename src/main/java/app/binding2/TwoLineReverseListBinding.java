/*
 * Binds a list row whose root is a ListItem holding one TwoLineReverseTextItem. inflate builds the
 * row from its layout and hands it to bind, which throws NullPointerException naming the item's
 * resource when it is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

public final class TwoLineReverseListBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final TwoLineReverseTextItem textItem;

  private TwoLineReverseListBinding(@NonNull ListItem rootView,
      @NonNull TwoLineReverseTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineReverseListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only supplying layout params. The row joins parent through
    // addView only when attachToParent is true.
    View root = inflater.inflate(app.resources.LayoutIds.twoLineReverseList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineReverseListBinding bind(@NonNull View rootView) {
    // The child id is twoLineReverseListItem, which a layout must use for this binding to find the
    // text item.
    int id = app.resources.ViewIds.twoLineReverseListItem;
    TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
    if (textItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ListItem cast runs only after the child is found, so a missing item is reported ahead of
    // a wrong root type.
    return new TwoLineReverseListBinding((ListItem) rootView, textItem);
  }
}
