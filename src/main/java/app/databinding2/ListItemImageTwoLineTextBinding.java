/*
 * Binds a list item layout that shows an image next to a two-line text item. inflate creates the
 * layout from its resource and delegates to bind, which finds the image and then the text item by
 * resource ID and casts the root to ListItem. If either child is missing, bind throws with that
 * child's resource name instead of returning a partly filled binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.Ids;
import resources.Layouts;

public final class ListItemImageTwoLineTextBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TwoLineTextItem textItem;

  private ListItemImageTwoLineTextBinding(@NonNull ListItem rootView,
      @NonNull AppCompatImageView image, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.image = image;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageTwoLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.listItemImageTwoLineText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageTwoLineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image field is filled from the view with ID Ids.itemImage, so a layout that gives its
      // image another ID fails here.
      id = Ids.itemImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ListItemImageTwoLineTextBinding((ListItem) rootView, image, textItem);
    }
    // id still holds the ID of the failed lookup, for example Ids.textItem when only the image was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
