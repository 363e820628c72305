/*
 * Binds a layout rooted in a LinearLayout to that root and to its one two-line text item. bind
 * casts the root first, so a wrong root type fails with ClassCastException. It then looks up
 * two_line_item and throws with that resource name if the item is absent. inflate inflates the
 * layout and optionally attaches it before calling bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.TwoLineTextItem;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class TwoLineItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same reference as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TwoLineTextItem twoLineTextItem;

  private TwoLineItemBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TwoLineTextItem twoLineTextItem) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.twoLineTextItem = twoLineTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Looked up as two_line_item, not the two_line_text_item ID used by ActionListItemBinding.
      id = ResourceIdGroupFive.two_line_item;
      TwoLineTextItem twoLineTextItem = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTextItem == null) {
        break missingId;
      }

      return new TwoLineItemBinding2((LinearLayout) rootView, linearLayout, twoLineTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoLineItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.two_line_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
