/*
 * Binds the action list item layout, rooted in a LinearLayoutCompat, to its button, single-line
 * list view and two-line text item. inflate always goes through bind. bind checks the three
 * children in that order and throws with the resource name of the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class ActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final SingleLineSmallTextLinearView listView;

  @NonNull
  public final TwoLineTextItem twoLineTextItem;

  private ActionListItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull SingleLineSmallTextLinearView listView,
      @NonNull TwoLineTextItem twoLineTextItem) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.twoLineTextItem = twoLineTextItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the throw, with id
    // still set to the failed lookup.
    missingId: {
      id = ResourceIdGroupFive.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.list_view;
      SingleLineSmallTextLinearView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.two_line_text_item;
      TwoLineTextItem twoLineTextItem = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTextItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other view type.
      return new ActionListItemBinding((LinearLayoutCompat) rootView, button, listView,
          twoLineTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(LayoutIds.action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
