/*
 * Binds a layout whose root is itself a TwoLineTextItem, so bind does no ID lookups and only casts
 * the root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.list.TwoLineTextItem;
import app.resources.ids.LayoutIds;

public final class TwoLineTextItemBinding2 implements ViewBinding {
  @NonNull
  private final TwoLineTextItem rootView;

  @NonNull
  public final TwoLineTextItem item;

  private TwoLineTextItemBinding2(@NonNull TwoLineTextItem rootView,
      @NonNull TwoLineTextItem item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TwoLineTextItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineTextItemBinding2 bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TwoLineTextItem view = (TwoLineTextItem) rootView;

    // rootView and item receive the same object, so either field reaches the same view.
    return new TwoLineTextItemBinding2((TwoLineTextItem) rootView, view);
  }

  @NonNull
  public static TwoLineTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A two_line_text_item2 root of any type other than TwoLineTextItem fails at the cast in bind
    // with ClassCastException.
    View root = inflater.inflate(LayoutIds.two_line_text_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
