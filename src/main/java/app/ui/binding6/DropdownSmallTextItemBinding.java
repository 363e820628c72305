/*
 * Wraps the small-text dropdown list item, whose root view is a TwoLineDropdownSmallTextListItem
 * with no children bound by id, created either through inflate or by bind on an existing view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;
import ge.bog.designsystem.components.list.TwoLineDropdownSmallTextListItem;

@SuppressWarnings("all")
public final class DropdownSmallTextItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineDropdownSmallTextListItem rootView;

  private DropdownSmallTextItemBinding(@NonNull TwoLineDropdownSmallTextListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TwoLineDropdownSmallTextListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSmallTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; nothing is attached during inflation.
    View root = inflater.inflate(R.layout.dropdown_small_text_item, parent, false);
    // addView runs on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSmallTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check is for null above, so a root of another view class fails here with
    // ClassCastException rather than with a message naming an id.
    return new DropdownSmallTextItemBinding((TwoLineDropdownSmallTextListItem) rootView);
  }
}
