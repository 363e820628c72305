/*
 * Binds the two_line_reverse_item layout: a ListItem root holding one two-line reverse text child
 * under the text_item id. bind requires that child and throws with its resource name if it is
 * missing. inflate builds the layout detached, optionally adds it to parent, and binds it.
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
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class TwoLineReverseItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final TwoLineReverseTextItem textItem;

  private TwoLineReverseItemBinding(@NonNull ListItem rootView,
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
  public static TwoLineReverseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = SharedIds.text_item;
      // This uses the same text_item id as the single-line bindings, but the result is typed
      // TwoLineReverseTextItem, so a view of another type under that id fails the cast on
      // assignment.
      TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new TwoLineReverseItemBinding((ListItem) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoLineReverseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; addView below needs a
    // non-null parent.
    View root = inflater.inflate(SharedLayouts.two_line_reverse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
