/*
 * Binds a form layout whose LinearLayout root holds two required Input views. The container field
 * is the root itself, so container and getRoot return the same object. The inflate method inflates
 * the form detached, attaches it when asked and then calls bind. The bind method casts the root
 * first and then finds firstInput and secondInput in that order, throwing NullPointerException
 * naming the first missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;
import ge.bog.designsystem.components.input.Input;

/**
 * View binding for app.chat.di.LayoutIds#inputForm.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  private InputFormBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull Input firstInput, @NonNull Input secondInput) {
    this.root = root;
    this.container = container;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call attaches the view, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast in place, not a looked-up child, so a root that is not a
      // LinearLayout fails with ClassCastException before any input is searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewResIds.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      // This lookup runs only if firstInput was found, so when both inputs are missing the error
      // names firstInput.
      id = ViewResIds.secondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The same rootView object is passed as both root and container.
      return new InputFormBinding((LinearLayout) rootView, container, firstInput, secondInput);
    }
    // id here is firstInput or secondInput, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
