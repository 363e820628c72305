/*
 * Binds a layout whose root is a single Input view. The root is exposed both through getRoot and
 * through the input field, which hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.input.Input;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding for [LayoutIds.input]
 */
public final class InputBinding implements ViewBinding {
  @NonNull
  private final Input root;

  @NonNull
  public final Input input;

  private InputBinding(@NonNull final Input root, @NonNull final Input input) {
    this.root = root;
    this.input = input;
  }

  @Override
  @NonNull
  public Input getRoot() {
    return root;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which receives the root through addView.
    final View root = inflater.inflate(LayoutIds.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException before the cast below can run on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // input and root are the same view, so anything done through one is seen through the other.
    Input input = (Input) rootView;

    return new InputBinding((Input) rootView, input);
  }
}
