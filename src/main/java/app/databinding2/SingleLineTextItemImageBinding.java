/*
 * Holds typed references to the image, single-line text item and label inside a ListItem root
 * inflated from the singleLineTextItemImage layout. Both inflate and a direct call finish in bind,
 * which searches under the root for each ID in sequence and returns a binding only after all three
 * lookups succeed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import resources.Ids;
import resources.Layouts;

public final class SingleLineTextItemImageBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Filled from the view with ID Ids.image; this field and the next two are never null in a
   * returned binding.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SingleLineTextItem textItem;

  @NonNull
  public final AppCompatTextView label;

  private SingleLineTextItemImageBinding(@NonNull ListItem rootView,
      @NonNull AppCompatImageView image, @NonNull SingleLineTextItem textItem,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.textItem = textItem;
    this.label = label;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineTextItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.singleLineTextItemImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineTextItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before searching, and a null result breaks out of the block at once,
    // so no further views are searched once one is missing.
    missingId: {
      id = Ids.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.singleLineTextItem;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = Ids.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ListItem.
      return new SingleLineTextItemImageBinding((ListItem) rootView, image, textItem, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
