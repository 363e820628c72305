/*
 * Binds a ListItem row built from image_two_line_item, finding its icon image and two-line text
 * child by ID and keeping them with the root. bind checks the children in order, icon then text,
 * and casts the root only once both exist, so a missing child is reported before a wrong root
 * type.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

public final class ImageTwoLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TwoLineTextItem textItem;

  private ImageTwoLineItemBinding(@NonNull ListItem rootView,
      @NonNull AppCompatImageView imageView, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTwoLineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iconView;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // rather than throwing when nothing matches.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The ListItem cast throws ClassCastException if the root is some other view type.
      return new ImageTwoLineItemBinding((ListItem) rootView, imageView, textItem);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
