/*
 * Binds the quad_input layout: a LinearLayout root with four Input children. bind resolves them in
 * field order and stops at the first absent one. It throws a NullPointerException naming that
 * view's resource, and casts the root only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.input.Input;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.quad_input]
 */
public final class QuadInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final Input thirdInput;

  @NonNull
  public final Input fourthInput;

  private QuadInputBinding(@NonNull final LinearLayout root, @NonNull final Input firstInput,
      @NonNull final Input secondInput, @NonNull final Input thirdInput,
      @NonNull final Input fourthInput) {
    this.root = root;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's LayoutParams are applied without adding the
    // view. It is then added only when attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.quad_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can report exactly which view was missing.
    int id;
    // Any null lookup breaks here and skips the constructor call.
    missingId: {
      id = ViewIds.quadFirstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.quadSecondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The third input uses the plain thirdInput id, while the other three use quad-prefixed ids.
      // Any layout bound here must match that mix.
      id = ViewIds.thirdInput;
      Input thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.quadFourthInput;
      Input fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // The LinearLayout cast runs last and throws ClassCastException for a root of any other
      // type.
      return new QuadInputBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput,
          fourthInput);
    }
    // For example, if quadFirstInput and quadSecondInput are found but thirdInput is not, id holds
    // ViewIds.thirdInput and the message names it. quadFourthInput is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
