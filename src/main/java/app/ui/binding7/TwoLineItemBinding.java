/*
 * View binding for a LinearLayout row holding one TwoLineTextItem. inflate builds and optionally
 * attaches the tree, and bind casts the root, finds the item by the inputItem id and returns both
 * together.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ge.bog.designsystem.components.list.TwoLineTextItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class TwoLineItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, kept as a separately named field.
   */
  public final LinearLayout layout;

  public final TwoLineTextItem item;

  private TwoLineItemBinding(LinearLayout rootView, LinearLayout layout,
      TwoLineTextItem item) {
    this.rootView = rootView;
    this.layout = layout;
    this.item = item;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TwoLineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.two_line_item, parent, false);
    // The root is added by hand only when asked, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLineItemBinding bind(View rootView) {
    // A missing required view leaves the block and reports its id.
    int id;
    missingId: {
      // The cast happens before the lookup, so a wrong root type throws ClassCastException rather
      // than the missing-id error.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.inputItem;
      TwoLineTextItem item = (TwoLineTextItem) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new TwoLineItemBinding((LinearLayout) rootView, layout, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
