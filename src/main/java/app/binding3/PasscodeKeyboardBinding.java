/*
 * Binds a passcode entry screen: a numeric keyboard, a passcode view and a nested scroll view
 * under a LinearLayout root. inflate builds the tree from LayoutIds.passcodeKeyboard, optionally
 * attaches it, and hands it to bind. bind finds keyboard, passcode and scroll in that order and
 * returns them with the root in one immutable holder, or throws naming the first absent ID.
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
import ge.bog.designsystem.components.digitalkeyboard.NumericKeyboardView;
import ge.bog.designsystem.components.passcode.PasscodeView;

public final class PasscodeKeyboardBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumericKeyboardView keyboard;

  @NonNull
  public final PasscodeView passcode;

  /**
   * Found by ResourceIds.scroll inside the tree, so it is a child and not the LinearLayout root.
   */
  @NonNull
  public final NestedScrollView scroll;

  private PasscodeKeyboardBinding(@NonNull final LinearLayout rootView,
      @NonNull final NumericKeyboardView keyboard, @NonNull final PasscodeView passcode,
      @NonNull final NestedScrollView scroll) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passcode = passcode;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeKeyboardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here.
    final View root = inflater.inflate(LayoutIds.passcodeKeyboard, parent, false);
    if (attachToParent) {
      // Runs only on request, and then parent must be non-null.
      parent.addView(root);
    }
    return PasscodeKeyboardBinding.bind(root);
  }

  @NonNull
  public static PasscodeKeyboardBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The keyboard is checked first; a tree missing every view reports ResourceIds.keyboard.
      id = ResourceIds.keyboard;
      NumericKeyboardView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = ResourceIds.passcode;
      PasscodeView passcode = rootView.findViewById(id);
      if (passcode == null) {
        break missingId;
      }

      id = ResourceIds.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // All three lookups passed; only the root cast can still fail.
      return new PasscodeKeyboardBinding((LinearLayout) rootView, keyboard, passcode, scroll);
    }
    // Translates the ID left in id by the failing step into its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
