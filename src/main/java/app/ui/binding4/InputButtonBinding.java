/*
 * Binds the input_button layout, a LinearLayout holding an input and a button, to two typed
 * fields. inflate builds the tree, and bind looks the two views up, throwing with the first
 * missing id's name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;

public final class InputButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Input input;

  /**
   * Filled from the view with id inputButton.
   */
  @NonNull
  public final Button button;

  private InputButtonBinding(@NonNull LinearLayout rootView, @NonNull Input input,
      @NonNull Button button) {
    this.rootView = rootView;
    this.input = input;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. addView then attaches it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Reached only when input was found; if both views are missing the error names input.
      id = R.id.inputButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new InputButtonBinding((LinearLayout) rootView, input, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
