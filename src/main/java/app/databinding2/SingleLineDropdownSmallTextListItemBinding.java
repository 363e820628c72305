/*
 * Gives typed access to a layout whose root is a SingleLineDropdownSmallTextListItem and which
 * exposes no child views. inflate creates the layout and passes it to bind; bind rejects null and
 * casts the root, which is the only state the binding holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.list.SingleLineDropdownSmallTextListItem;

import resources.Layouts;

public final class SingleLineDropdownSmallTextListItemBinding implements ViewBinding {
  @NonNull
  private final SingleLineDropdownSmallTextListItem rootView;

  private SingleLineDropdownSmallTextListItemBinding(
      @NonNull SingleLineDropdownSmallTextListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleLineDropdownSmallTextListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineDropdownSmallTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens afterwards and only if attachToParent is true; with a null parent that
    // flag must be false.
    View root = inflater.inflate(Layouts.singleLineDropdownSmallTextListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineDropdownSmallTextListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast with ClassCastException.
    return new SingleLineDropdownSmallTextListItemBinding((SingleLineDropdownSmallTextListItem) rootView);
  }
}
