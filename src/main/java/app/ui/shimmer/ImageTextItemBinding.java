/*
 * Binds the image_text_item layout: a ListItem root holding an image and a single-line text child.
 * bind looks up item_image, then text_item, and throws naming the first one missing. inflate
 * builds the layout detached, optionally adds it to parent, and binds the new root.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SingleLineTextItem textItem;

  private ImageTextItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView image,
      @NonNull SingleLineTextItem textItem) {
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
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = SharedIds.item_image;
      // If item_image is missing, the error names it even when text_item is missing too, because
      // the search stops at the first gap.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = SharedIds.text_item;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast to ListItem comes after both lookups, so a wrong root type with missing children
      // reports the missing id, not a cast failure.
      return new ImageTextItemBinding((ListItem) rootView, image, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SharedLayouts.image_text_item, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
