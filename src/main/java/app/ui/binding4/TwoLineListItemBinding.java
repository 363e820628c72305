/*
 * Binds a ListItem row from two_line_list_item whose one required child is a TwoLineTextItem.
 * inflate builds the row and passes it to bind. bind finds the child by ID and casts the root, or
 * throws with the ID's resource name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

public final class TwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final TwoLineTextItem textItem;

  private TwoLineListItemBinding(@NonNull ListItem rootView, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // With a single lookup, the labeled block still carries id to the error path, where it is
    // always R.id.textItem.
    missingId: {
      id = R.id.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // A root that holds the text item but is not a ListItem fails here with ClassCastException.
      return new TwoLineListItemBinding((ListItem) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
