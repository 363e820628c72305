/*
 * Binds the single_line_item layout: a ListItem root containing one single-line text child. bind
 * requires that child and throws with its resource name if it is absent. inflate creates the
 * layout without attaching, adds it to parent on request, and binds the new root.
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
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class SingleLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final SingleLineTextItem textItem;

  private SingleLineItemBinding(@NonNull ListItem rootView,
      @NonNull SingleLineTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = SharedIds.text_item;
      // text_item is the only id checked, so it is the only one the error can report.
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The ListItem cast comes after the lookup; a wrong root type throws ClassCastException.
      return new SingleLineItemBinding((ListItem) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SharedLayouts.single_line_item, parent, false);
    // If attachToParent is true and parent is null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
