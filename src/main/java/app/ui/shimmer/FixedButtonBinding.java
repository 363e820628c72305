/*
 * Binds the fixed_button layout as merged into a parent, exposing a fixed button view, two linear
 * layouts, a separator and an action button. inflate attaches the layout to the given parent and
 * binds that parent, so every child lookup runs against the caller's container. bind checks the
 * five ids in a fixed order and throws with the resource name of the first one it cannot find.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class FixedButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final View separator;

  private FixedButtonBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull FixedButtonView fixedButton, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fixedButton = fixedButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both fixed_button and separator are
      // absent, only fixed_button is reported.
      id = SharedIds.fixed_button;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = SharedIds.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = SharedIds.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = SharedIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = SharedIds.fixed_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order, so actionButton, found last,
      // is passed second.
      return new FixedButtonBinding(rootView, actionButton, fixedButton, firstLayout, secondLayout,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FixedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(SharedLayouts.fixed_button, parent);
    // The parent is the root here, and the inflated views are now its children, which is where
    // bind searches.
    return bind(parent);
  }
}
