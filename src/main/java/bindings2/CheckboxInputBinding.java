/*
 * Binds a LinearLayout-rooted layout that holds a checkbox, a button and an input field. inflate
 * creates the views and optionally attaches them, then bind looks up the three children by id and
 * fails if any is absent.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.input.Input;

import r20.Ids;
import r20.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final Button button;

  @NonNull
  public final Input input;

  private CheckboxInputBinding(@NonNull LinearLayout root, @NonNull CheckboxView checkbox,
      @NonNull Button button, @NonNull Input input) {
    this.root = root;
    this.checkbox = checkbox;
    this.button = button;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout parameters without
    // adding the view; addView runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(Layouts.checkboxInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the missing
    // view; for example, a missing input button reports the inputButton resource name and the
    // input lookup is never tried.
    missingId: {
      id = Ids.checkbox;
      CheckboxView checkbox = (CheckboxView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = Ids.inputButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.input;
      Input input = (Input) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new CheckboxInputBinding((LinearLayout) rootView, checkbox, button, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
