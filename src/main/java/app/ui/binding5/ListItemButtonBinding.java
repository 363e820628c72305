/*
 * Binds a layout whose root must be a ListItem, holding a trailing button and a label text.
 * inflate creates a detached root, attaches it only when asked, and passes it to bind. bind finds
 * the button and then the label before casting the root to ListItem.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.ListItem;

public final class ListItemButtonBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView labelText;

  private ListItemButtonBinding(@NonNull ListItem rootView, @NonNull Button actionButton,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the new root, which is what bind needs; the flag decides
    // separately whether parent receives it.
    View root = inflater.inflate(LayoutIds.list_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemButtonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The trailing_view id is shared with LayeredCardBinding2's image lookup, but here the found
      // view must be a Button or the assignment throws ClassCastException.
      id = ViewIds.trailing_view;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.item_label;
      // The label is reached only after the button is found, so a missing button hides whether the
      // label exists.
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The ListItem cast comes after both lookups, so a root of another class fails only when
      // both children are present.
      return new ListItemButtonBinding((ListItem) rootView, actionButton, labelText);
    }
    // Reached only via a break, with id holding whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
