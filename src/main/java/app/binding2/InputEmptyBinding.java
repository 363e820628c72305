/*
 * Binds an already inflated tree containing two Input views and an EmptyWidget. It offers bind
 * only, so the caller has to supply a view it has already inflated. The root must be a
 * LinearLayout, and the first of the three ids not found is named in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.input.Input;

public final class InputEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final EmptyWidget emptyWidget;

  private InputEmptyBinding(@NonNull LinearLayout rootView, @NonNull Input firstInput,
      @NonNull Input secondInput, @NonNull EmptyWidget emptyWidget) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.emptyWidget = emptyWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEmptyBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if secondInput is missing, id is ViewIds.secondInput
    // when the message is built.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = ViewIds.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.emptyWidget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      // Runs only when all three views exist. Throws ClassCastException if the root is not a
      // LinearLayout.
      return new InputEmptyBinding((LinearLayout) rootView, firstInput, secondInput, emptyWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
