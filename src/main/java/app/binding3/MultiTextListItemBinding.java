/*
 * Binds the multi_text_list_item layout, whose ListItem root contains two image views and four
 * text items: single-line, two-line, two-line reverse and three-line. inflate creates the tree
 * from LayoutIds.multi_text_list_item and passes it to bind. bind casts the root first, then
 * requires all six children. It throws a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.list.ThreeLineTextItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class MultiTextListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Same object as rootView, exposed under a public ListItem-typed name because rootView itself is
   * private.
   */
  @NonNull
  public final ListItem listItem;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SingleLineTextItem singleLineText;

  /**
   * The second AppCompatImageView, bound from ResourceIds.secondIcon; icon comes from
   * ResourceIds.icon.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ThreeLineTextItem threeLineText;

  @NonNull
  public final TwoLineReverseTextItem twoLineReverseText;

  @NonNull
  public final TwoLineTextItem twoLineText;

  private MultiTextListItemBinding(@NonNull ListItem rootView, @NonNull ListItem listItem,
      @NonNull AppCompatImageView icon, @NonNull SingleLineTextItem singleLineText,
      @NonNull AppCompatImageView secondIcon, @NonNull ThreeLineTextItem threeLineText,
      @NonNull TwoLineReverseTextItem twoLineReverseText, @NonNull TwoLineTextItem twoLineText) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.icon = icon;
    this.singleLineText = singleLineText;
    this.secondIcon = secondIcon;
    this.threeLineText = threeLineText;
    this.twoLineReverseText = twoLineReverseText;
    this.twoLineText = twoLineText;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view to parent afterwards, so the layout root, not
    // parent, reaches bind. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.multi_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTextListItemBinding bind(@NonNull View rootView) {
    // The cast runs before any findViewById, so a root that is not a ListItem throws
    // ClassCastException before any child is checked.
    ListItem listItem = (ListItem) rootView;

    // Tracks the id being looked up so the code after the block can report it.
    int id;
    missingId:
    {
      id = ResourceIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.singleLineText;
      SingleLineTextItem singleLineText = rootView.findViewById(id);
      if (singleLineText == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      AppCompatImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.threeLineText;
      ThreeLineTextItem threeLineText = rootView.findViewById(id);
      if (threeLineText == null) {
        break missingId;
      }

      id = ResourceIds.twoLineReverseText;
      TwoLineReverseTextItem twoLineReverseText = rootView.findViewById(id);
      if (twoLineReverseText == null) {
        break missingId;
      }

      id = ResourceIds.twoLineText;
      TwoLineTextItem twoLineText = rootView.findViewById(id);
      if (twoLineText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as listItem.
      return new MultiTextListItemBinding((ListItem) rootView, listItem, icon, singleLineText,
          secondIcon, threeLineText, twoLineReverseText, twoLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
