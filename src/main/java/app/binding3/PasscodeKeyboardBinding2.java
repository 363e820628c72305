/*
 * Binds the passcode_keyboard layout, whose root is a LayerView containing a button, a numeric
 * keyboard, a passcode view and a button list. inflate calls inflateWithGroup with no parent,
 * which inflates LayoutIds.passcode_keyboard and passes the root to bind. bind finds the four
 * children in order and throws a NullPointerException naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.digitalkeyboard.NumericKeyboardView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.passcode.PasscodeView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class PasscodeKeyboardBinding2 implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  /**
   * Looked up under ResourceIds.passcodeButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ButtonListView buttonList;

  @NonNull
  public final NumericKeyboardView keyboard;

  @NonNull
  public final PasscodeView passcode;

  /**
   * Takes buttonList last, while the assignments below set it second. The parameter order matches
   * the call in bind.
   */
  private PasscodeKeyboardBinding2(@NonNull LayerView rootView, @NonNull Button button,
      @NonNull NumericKeyboardView keyboard, @NonNull PasscodeView passcode,
      @NonNull ButtonListView buttonList) {
    this.rootView = rootView;
    this.button = button;
    this.buttonList = buttonList;
    this.keyboard = keyboard;
    this.passcode = passcode;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeKeyboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView after being inflated unattached.
   */
  @NonNull
  public static PasscodeKeyboardBinding2 inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.passcode_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeKeyboardBinding2 bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, so the constructor runs only when all four views were
    // found.
    missingId:
    {
      id = ResourceIds.passcodeButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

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

      id = ResourceIds.buttonList;
      ButtonListView buttonList = rootView.findViewById(id);
      if (buttonList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LayerView.
      return new PasscodeKeyboardBinding2((LayerView) rootView, button, keyboard, passcode,
          buttonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
