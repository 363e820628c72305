/*
 * Gives typed access to a list row whose root is a ListItem holding a Button and a
 * SingleLineTextItem. inflate builds the row and passes its root to bind. bind finds each child by
 * id and returns the binding, or throws naming the first id it could not find.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class ButtonListItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final Button button;

  public final SingleLineTextItem textItem;

  private ButtonListItemBinding(ListItem rootView, Button button, SingleLineTextItem textItem) {
    this.rootView = rootView;
    this.button = button;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit that
    // parent, while still returning the row itself, which bind needs. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(SharedLayouts.button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = SharedIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = SharedIds.text_item;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The root must itself be a ListItem; any other root fails here with ClassCastException
      // after both children were found.
      return new ButtonListItemBinding((ListItem) rootView, button, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
