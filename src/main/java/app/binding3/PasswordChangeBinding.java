/*
 * Binds a password change screen whose root is a NestedScrollView holding a button, a content
 * container, two inputs and a strength view. inflate builds the tree from LayoutIds.passwordChange
 * and passes it to bind. bind looks up five views by ID in a fixed order and takes the scroll view
 * from the root itself, so it cannot be reported missing. The result is one immutable holder, or
 * an exception naming the first absent ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.strength.StrengthView;

public final class PasswordChangeBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Input passwordInput;

  @NonNull
  public final Input confirmInput;

  @NonNull
  public final StrengthView strength;

  /**
   * The same object as the root: bind assigns it from rootView, not from an ID lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  private PasswordChangeBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Button button, @NonNull final LinearLayout layout,
      @NonNull final Input passwordInput, @NonNull final Input confirmInput,
      @NonNull final StrengthView strength, @NonNull final NestedScrollView scroll) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.strength = strength;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent shapes the root's layout params; the inflater itself never attaches.
    final View root = inflater.inflate(LayoutIds.passwordChange, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return PasswordChangeBinding.bind(root);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order is button, content container, password input, confirm input, strength view; only the
      // first absent ID is reported.
      id = ResourceIds.actionButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The two Input fields come from different IDs, so swapping those IDs in the layout would
      // swap which field the caller reads as the password.
      id = ResourceIds.passwordInput;
      Input passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.confirmInput;
      Input confirmInput = rootView.findViewById(id);
      if (confirmInput == null) {
        break missingId;
      }

      id = ResourceIds.strengthView;
      StrengthView strength = rootView.findViewById(id);
      if (strength == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the scroll view; scroll and
      // getRoot() therefore return the same view.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new PasswordChangeBinding((NestedScrollView) rootView, button, layout, passwordInput,
          confirmInput, strength, scroll);
    }
    // Only the five looked-up IDs can reach this line; the scroll view never causes this error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
