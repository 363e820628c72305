/*
 * Gives typed access to a ListItem root that holds an AppCompatImageView and a SingleLineTextItem.
 * inflate builds LayoutIds.imageListItem without attaching it, adds it to parent if asked, then
 * calls bind. bind resolves both children by id, or throws a NullPointerException naming the first
 * one not found.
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

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SingleLineTextItem titleItem;

  private ImageListItemBinding(@NonNull ListItem root, @NonNull AppCompatImageView icon,
      @NonNull SingleLineTextItem titleItem) {
    this.root = root;
    this.icon = icon;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It is needed only when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(LayoutIds.imageListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.imageItemIcon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.imageItemTitle;
      SingleLineTextItem titleItem = (SingleLineTextItem) rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      // Both children have been found by this point. The root is cast to ListItem, which throws
      // ClassCastException if the layout root is some other view class.
      return new ImageListItemBinding((ListItem) rootView, icon, titleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
