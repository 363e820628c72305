/*
 * Binds the two_input layout: a LinearLayout root holding two Input children found by the
 * firstInput and secondInput ids. inflate builds the tree and calls bind. bind resolves the
 * children in order and throws a NullPointerException naming the first id that is absent. It casts
 * the root only after both are found.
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
 * A ViewBinding for [LayoutIds.two_input]
 */
public final class TwoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  private TwoInputBinding(@NonNull final LinearLayout root, @NonNull final Input firstInput,
      @NonNull final Input secondInput) {
    this.root = root;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added manually afterwards. parent must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(LayoutIds.two_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoInputBinding bind(@NonNull View rootView) {
    // id carries the current lookup's id into the error path below the block.
    int id;
    missingId: {
      // These plain ids differ from the formFirstInput ids in FormBinding and the thirdInput id
      // that InputPairBinding uses for its first field.
      id = ViewIds.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      // For example, if firstInput is found but secondInput is not, id equals ViewIds.secondInput
      // when the break happens, and the message names it.
      id = ViewIds.secondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after both children were found.
      return new TwoInputBinding((LinearLayout) rootView, firstInput, secondInput);
    }
    // getResourceName converts the failed numeric id to its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
