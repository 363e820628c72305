/*
 * Binds the input_pair layout: a LinearLayout root holding two Input children. inflate builds the
 * tree, and bind resolves firstInput and then secondInput by id. Each lookup stops at the first
 * absent view and throws with that view's resource name.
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
 * A ViewBinding for [LayoutIds.input_pair]
 */
public final class InputPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  private InputPairBinding(@NonNull final LinearLayout root, @NonNull final Input firstInput,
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
  public static InputPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards only when attachToParent is
    // true, in which case parent must be non-null.
    final View root = inflater.inflate(LayoutIds.input_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPairBinding bind(@NonNull View rootView) {
    // The most recent id tried is kept here, so the error message names the view whose lookup just
    // failed.
    int id;
    missingId: {
      // firstInput is looked up under ViewIds.thirdInput, the same id QuadInputBinding uses for
      // its third field. The layout must carry a child with that id.
      id = ViewIds.thirdInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      // secondInput uses pairSecondInput. For example, if the thirdInput lookup succeeds and this
      // one fails, the thrown message names pairSecondInput.
      id = ViewIds.pairSecondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so missing children are reported first.
      return new InputPairBinding((LinearLayout) rootView, firstInput, secondInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
