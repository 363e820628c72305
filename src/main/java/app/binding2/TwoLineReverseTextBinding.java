/*
 * Binds a list row made of a ListItem root and one TwoLineReverseTextItem. inflate creates the row
 * and bind locates the item by id, throwing NullPointerException with the id's resource name when
 * it cannot be found.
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

public final class TwoLineReverseTextBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final TwoLineReverseTextItem textItem;

  private TwoLineReverseTextBinding(@NonNull ListItem rootView,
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
  public static TwoLineReverseTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The third argument false leaves the root detached after inflation. addView attaches it
    // afterwards only if attachToParent is true, and bind runs on it either way.
    View root = inflater.inflate(app.resources.LayoutIds.twoLineReverseText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineReverseTextBinding bind(@NonNull View rootView) {
    // This binding looks for the twoLineReverseTextItem id, so a row built for another id will
    // fail the null check below.
    int id = app.resources.ViewIds.twoLineReverseTextItem;
    TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
    if (textItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the item exists. A root that is not a ListItem throws ClassCastException
    // here.
    return new TwoLineReverseTextBinding((ListItem) rootView, textItem);
  }
}
