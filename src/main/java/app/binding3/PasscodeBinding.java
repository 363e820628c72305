/*
 * Gives typed access to a passcode screen rooted at a ConstraintLayout. It holds a sheet title,
 * header and footer descriptions, a PasscodeCompactView, a NumericKeyboardView, confirm, cancel
 * and delete Button views, a LayerView overlay and two LinearLayout containers. inflate builds
 * LayoutIds.passcode, attaches it to parent only when asked, and passes the root to bind. bind
 * looks up eleven ids in a fixed order and returns the binding only if all are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.digitalkeyboard.NumericKeyboardView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.passcode.PasscodeCompactView;

public final class PasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ActionSheetTitle actionSheetTitle;

  /**
   * contentLayout and footerLayout are both LinearLayout, looked up under passcodeContent and
   * passcodeFooter. Swapping those ids in the layout would swap the two fields without any error.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PageDescriptionView headerDescription;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NumericKeyboardView keyboard;

  @NonNull
  public final PasscodeCompactView passcode;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final PageDescriptionView footerDescription;

  private PasscodeBinding(@NonNull ConstraintLayout root,
      @NonNull ActionSheetTitle actionSheetTitle, @NonNull LinearLayout contentLayout,
      @NonNull PageDescriptionView headerDescription, @NonNull Button confirmButton,
      @NonNull LayerView overlay, @NonNull LinearLayout footerLayout,
      @NonNull NumericKeyboardView keyboard, @NonNull PasscodeCompactView passcode,
      @NonNull Button cancelButton, @NonNull Button deleteButton,
      @NonNull PageDescriptionView footerDescription) {
    this.root = root;
    this.actionSheetTitle = actionSheetTitle;
    this.contentLayout = contentLayout;
    this.headerDescription = headerDescription;
    this.confirmButton = confirmButton;
    this.overlay = overlay;
    this.footerLayout = footerLayout;
    this.keyboard = keyboard;
    this.passcode = passcode;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.footerDescription = footerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is always the passcode root. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run from the sheet title down to the footer description. If both the keyboard and the
    // passcode view are missing, only passcodeKeyboard is reported, because it is checked first.
    missingId: {
      id = ResourceIds.passcodeSheetTitle;
      ActionSheetTitle actionSheetTitle = (ActionSheetTitle) rootView.findViewById(id);
      if (actionSheetTitle == null) {
        break missingId;
      }

      id = ResourceIds.passcodeContent;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.passcodeHeaderDescription;
      PageDescriptionView headerDescription = (PageDescriptionView) rootView.findViewById(id);
      if (headerDescription == null) {
        break missingId;
      }

      id = ResourceIds.passcodeConfirmButton;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.passcodeOverlay;
      LayerView overlay = (LayerView) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.passcodeFooter;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.passcodeKeyboard;
      NumericKeyboardView keyboard = (NumericKeyboardView) rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = ResourceIds.passcodeView;
      PasscodeCompactView passcode = (PasscodeCompactView) rootView.findViewById(id);
      if (passcode == null) {
        break missingId;
      }

      id = ResourceIds.passcodeCancelButton;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.passcodeDeleteButton;
      Button deleteButton = (Button) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.passcodeFooterDescription;
      PageDescriptionView footerDescription = (PageDescriptionView) rootView.findViewById(id);
      if (footerDescription == null) {
        break missingId;
      }

      // All eleven views are non-null here. The casts above, and this root cast, throw
      // ClassCastException if a found view has an unexpected class.
      return new PasscodeBinding((ConstraintLayout) rootView, actionSheetTitle, contentLayout,
          headerDescription, confirmButton, overlay, footerLayout, keyboard, passcode, cancelButton,
          deleteButton, footerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
