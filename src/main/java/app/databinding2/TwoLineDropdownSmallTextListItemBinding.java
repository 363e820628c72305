/*
 * Wraps a layout whose root is a TwoLineDropdownSmallTextListItem and which exposes no further
 * views. inflate builds the layout from its resource, attaches it when asked and forwards the root
 * to bind, which checks for null and casts it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.list.TwoLineDropdownSmallTextListItem;

import resources.Layouts;

public final class TwoLineDropdownSmallTextListItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineDropdownSmallTextListItem rootView;

  private TwoLineDropdownSmallTextListItemBinding(
      @NonNull TwoLineDropdownSmallTextListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TwoLineDropdownSmallTextListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineDropdownSmallTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(Layouts.twoLineDropdownSmallTextListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineDropdownSmallTextListItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TwoLineDropdownSmallTextListItemBinding((TwoLineDropdownSmallTextListItem) rootView);
  }
}
