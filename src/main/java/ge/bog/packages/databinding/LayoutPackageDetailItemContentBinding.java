/*
 * Gives typed access to the views of layout_package_detail_item_content. bind looks up four
 * required children in a fixed order, imageValue, item, subtitle, textValue, and throws for the
 * first one absent; only when all are found is the root cast to LinearLayout and the binding
 * built. inflate creates the layout and delegates to bind.
 */
package ge.bog.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TextListItem;

/**
 * Binding for a package detail row: the list item with its value (text or image) on the right, and a subtitle below.
 */
public final class LayoutPackageDetailItemContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageValue;

  @NonNull
  public final ListItem<View, TextListItem, View, View> item;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textValue;

  private LayoutPackageDetailItemContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageValue, @NonNull ListItem<View, TextListItem, View, View> item, @NonNull TextView subtitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.imageValue = imageValue;
    this.item = item;
    this.subtitle = subtitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; the root is added to the parent
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_package_detail_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutPackageDetailItemContentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // Lookups stop at the first absent view: a layout lacking both subtitle and textValue reports
    // only subtitle, because id still holds R.id.subtitle when the block is left.
    missingId: {
      id = R.id.imageValue;
      ImageView imageValue = ViewBindings.findChildViewById(rootView, id);
      if (imageValue == null) {
        break missingId;
      }

      id = R.id.item;
      // The ListItem type arguments come only from this declaration and are not checked at
      // runtime, which is why bind suppresses unchecked warnings.
      ListItem<View, TextListItem, View, View> item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new LayoutPackageDetailItemContentBinding((LinearLayout) rootView, imageValue, item, subtitle, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
