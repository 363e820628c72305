/*
 * Wraps an already inflated view holding a checkbox and a button, and casts its root to
 * LinearLayout. Only bind exists, so the caller must supply the inflated view. bind throws a
 * NullPointerException naming the first id that is not found, checking checkbox and then
 * checkboxButton.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import app.res.ids.ResourceIds;

public final class CheckboxButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxView checkbox;

  private CheckboxButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckboxView checkbox) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The button comes from ResourceIds.checkboxButton. A missing checkbox is reported first because
   * it is looked up first.
   */
  @NonNull
  public static CheckboxButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.checkbox;
      CheckboxView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.checkboxButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new CheckboxButtonBinding((LinearLayout) rootView, button, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
