/*
 * Binds a toggle list row whose root is a ListItem holding an icon, a single-line text item and a
 * toggle. inflate builds the tree from LayoutIds.toggleListItem and passes it to bind. bind finds
 * icon, text and toggle in that order and returns them with the root in one immutable holder, or
 * throws naming the first absent ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.toggle.ToggleView;

public final class ToggleListItemBinding implements ViewBinding {
  /**
   * bind casts the root to ListItem, so getRoot() returns that type rather than a plain ViewGroup.
   */
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SingleLineTextItem text;

  @NonNull
  public final ToggleView toggle;

  private ToggleListItemBinding(@NonNull final ListItem rootView,
      @NonNull final AppCompatImageView image, @NonNull final SingleLineTextItem text,
      @NonNull final ToggleView toggle) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives the root layout params, while attachToRoot is false so the inflater does
    // not add it.
    final View root = inflater.inflate(LayoutIds.toggleListItem, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return ToggleListItemBinding.bind(root);
  }

  @NonNull
  public static ToggleListItemBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The icon is checked first; a row lacking all three views reports
      // ResourceIds.toggleItemIcon.
      id = ResourceIds.toggleItemIcon;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.toggleItemText;
      SingleLineTextItem text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.toggleItemView;
      ToggleView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      // All three views were found; a root that is not a ListItem still throws ClassCastException
      // here.
      return new ToggleListItemBinding((ListItem) rootView, image, text, toggle);
    }
    // The resource name resolved from the failing ID goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
