/*
 * Binds the list_item_with_image layout, whose root is itself a ListItem holding an image icon and
 * a single-line text item. inflate builds the tree from LayoutIds.list_item_with_image and bind
 * resolves the two children. bind throws a NullPointerException with the resource name of
 * whichever child is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class ListItemWithImageBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ListItem listItem;

  @NonNull
  public final SingleLineTextItem text;

  private ListItemWithImageBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull ListItem listItem, @NonNull SingleLineTextItem text) {
    this.rootView = rootView;
    this.icon = icon;
    this.listItem = listItem;
    this.text = text;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the inflated root is then
   * added to it with addView.
   */
  @NonNull
  public static ListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.imageIcon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast. Because this comes after the icon check, a missing
      // icon is reported before a root of the wrong type raises ClassCastException.
      ListItem listItem = (ListItem) rootView;

      id = ResourceIds.text;
      SingleLineTextItem text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ListItemWithImageBinding((ListItem) rootView, icon, listItem, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
