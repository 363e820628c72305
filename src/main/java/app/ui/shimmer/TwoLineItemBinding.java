/*
 * Binds a ListItem row holding a TwoLineReverseTextItem and an AppCompatImageView icon. inflate
 * builds the row and calls bind, which finds the text item and then the icon by id and throws
 * naming the first one that is absent.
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
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class TwoLineItemBinding implements ViewBinding {
  private final ListItem rootView;

  public final AppCompatImageView icon;

  public final TwoLineReverseTextItem textItem;

  private TwoLineItemBinding(ListItem rootView, TwoLineReverseTextItem textItem,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.textItem = textItem;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters yet
    // returns the row itself. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(SharedLayouts.two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = SharedIds.text_item;
      TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The icon is found by item_icon, a different id from the icon id that
      // PageDescriptionIconBinding uses.
      id = SharedIds.item_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, text item before icon; the cast requires a
      // ListItem root.
      return new TwoLineItemBinding((ListItem) rootView, textItem, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
