/*
 * Looks up the views of the action_sheet layout once and exposes them as final fields, so callers
 * reach each child without repeated findViewById calls. Either inflate builds the tree from
 * LayoutIds.action_sheet and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind resolves twenty child ids in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor. The root must be a ConstraintLayout, since bind
 * casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.actionsheet.ActionSheetTitle;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.onetimepassword.OneTimePasswordView;
import ge.bog.designsystem.components.passcode.PasscodeCompactView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

/**
 * Holds view references only and keeps no other state. Every field is set exactly once in the
 * constructor, so an instance stays tied to the one view tree it was bound to.
 */
public final class ActionSheetBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayoutCompat compactLinear;

  @NonNull
  public final View divider;

  /**
   * Bound from ResourceIds.firstOtpView. secondSmsView below has the same type but comes from
   * ResourceIds.otpView, so the two fields are told apart only by their ids.
   */
  @NonNull
  public final OneTimePasswordView firstOtpView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Input input;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayerView mainLayer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PasscodeCompactView secondPasscodeView;

  @NonNull
  public final OneTimePasswordView secondSmsView;

  @NonNull
  public final LinearLayoutCompat secondaryCompactLinear;

  @NonNull
  public final Button secondaryButton;

  /**
   * Found under ResourceIds.sheetTitle and checked first in bind, so a layout lacking it reports
   * this id before any other.
   */
  @NonNull
  public final ActionSheetTitle title;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null. The parameter order is not the lookup order in bind, so a new view must be added
   * both to this parameter list and to the call at the end of bind.
   */
  private ActionSheetBinding2(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull Button backButton, @NonNull FrameLayout bottomFrame,
      @NonNull LinearLayout bottomLinear, @NonNull Button closeButton,
      @NonNull LinearLayoutCompat compactLinear, @NonNull View divider,
      @NonNull OneTimePasswordView firstOtpView, @NonNull FrameLayout frame, @NonNull Input input,
      @NonNull LinearLayout linearLayout, @NonNull LayerView mainLayer,
      @NonNull NestedScrollView nestedScroll, @NonNull Button primaryButton,
      @NonNull ProgressBar progressBar, @NonNull PasscodeCompactView secondPasscodeView,
      @NonNull OneTimePasswordView secondSmsView,
      @NonNull LinearLayoutCompat secondaryCompactLinear, @NonNull Button secondaryButton,
      @NonNull ActionSheetTitle title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.bottomFrame = bottomFrame;
    this.bottomLinear = bottomLinear;
    this.closeButton = closeButton;
    this.compactLinear = compactLinear;
    this.divider = divider;
    this.firstOtpView = firstOtpView;
    this.frame = frame;
    this.input = input;
    this.linearLayout = linearLayout;
    this.mainLayer = mainLayer;
    this.nestedScroll = nestedScroll;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondPasscodeView = secondPasscodeView;
    this.secondSmsView = secondSmsView;
    this.secondaryCompactLinear = secondaryCompactLinear;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false and adds the view afterwards, so the returned binding
   * always wraps the layout's own root; LayoutInflater.inflate with attach set to true would
   * return the parent instead. Passing parent still lets the inflater build layout params from it.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActionSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Each failed lookup leaves this labeled block with break and skips the return, so control
    // reaches the throw only when a view is missing.
    missingId:
    {
      id = ResourceIds.sheetTitle;
      ActionSheetTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.bottomFrame;
      FrameLayout bottomFrame = rootView.findViewById(id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ResourceIds.bottomLinear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = ResourceIds.compactLinear;
      LinearLayoutCompat compactLinear = rootView.findViewById(id);
      if (compactLinear == null) {
        break missingId;
      }

      id = ResourceIds.firstOtpView;
      OneTimePasswordView firstOtpView = rootView.findViewById(id);
      if (firstOtpView == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.mainLayer;
      LayerView mainLayer = rootView.findViewById(id);
      if (mainLayer == null) {
        break missingId;
      }

      id = ResourceIds.secondaryCompactLinear;
      LinearLayoutCompat secondaryCompactLinear = rootView.findViewById(id);
      if (secondaryCompactLinear == null) {
        break missingId;
      }

      id = ResourceIds.otpView;
      OneTimePasswordView secondSmsView = rootView.findViewById(id);
      if (secondSmsView == null) {
        break missingId;
      }

      id = ResourceIds.passcode;
      PasscodeCompactView secondPasscodeView = rootView.findViewById(id);
      if (secondPasscodeView == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.sheetInput;
      Input input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActionSheetBinding2((ConstraintLayout) rootView, actionButton, backButton,
          bottomFrame, bottomLinear, closeButton, compactLinear, divider, firstOtpView, frame,
          input, linearLayout, mainLayer, nestedScroll, primaryButton, progressBar,
          secondPasscodeView, secondSmsView, secondaryCompactLinear, secondaryButton, title);
    }
    // Resources.getResourceName returns the full package:type/entry name for the id, so the
    // message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
