/*
 * Binds a LinearLayout section holding one Input. There is no inflate method, so bind takes a root
 * already inflated elsewhere, as TransferUploadBinding does for its inputSection child, and throws
 * NullPointerException when the Input is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.input.Input;

public final class InputSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Input input;

  private InputSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Input input) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // container is the root itself under a second name, so container and getRoot() return the
      // same object. A root that is not a LinearLayout fails this cast before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      // The field named input is found under the extraInput id, so searching by the field name
      // will not find this mapping.
      id = app.resources.ViewIds.extraInput;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new InputSectionBinding((LinearLayout) rootView, container, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
