/*
 * Binds the text_view layout, whose root view is itself an AppCompatTextView. That single view is
 * exposed both through getRoot and through the text field, and bind performs no id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding for [LayoutIds.text_view]
 */
public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView text;

  private TextViewBinding(@NonNull final AppCompatTextView root,
      @NonNull final AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when attachToParent is true,
    // which requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException before the cast can run on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so a root of any other type throws ClassCastException
    // here.
    AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;

    // Both constructor arguments are the same object, so text and getRoot always return one view.
    return new TextViewBinding((AppCompatTextView) rootView, appCompatTextView);
  }
}
