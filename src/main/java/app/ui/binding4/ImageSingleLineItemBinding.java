/*
 * Finds the icon and single-line text children of a ListItem row and keeps them as public fields.
 * inflate creates the row from its layout and passes it to bind. bind looks up each child under
 * the root in order and throws with the resource name of the first one it cannot find.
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
import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class ImageSingleLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Filled from R.id.iconView, so the field name does not match the layout ID.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SingleLineTextItem textItem;

  private ImageSingleLineItemBinding(@NonNull ListItem rootView,
      @NonNull AppCompatImageView imageView, @NonNull SingleLineTextItem textItem) {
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
  public static ImageSingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added to parent below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_single_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSingleLineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iconView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textItem;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ImageSingleLineItemBinding((ListItem) rootView, imageView, textItem);
    }
    // id still holds the ID that failed: if iconView is found but textItem is not, the message
    // names textItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
