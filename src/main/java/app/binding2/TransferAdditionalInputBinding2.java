/*
 * Gives typed access to the views of the transfer_additional_input layout, whose root is a
 * SkeletonLoaderView also exposed as loader. inflate builds the tree and passes the root to bind.
 * bind checks each required descendant by id in a fixed order and wraps the included summary view
 * in a SummaryBinding. Several fields take views whose ids have different names, as noted on each
 * field. The first absent id ends binding with a NullPointerException naming it, and the later
 * lookups never run.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.transfers.presentation.transfer.helper.TransferAdditionalInputView;

public final class TransferAdditionalInputBinding2 implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final TransferAdditionalInputView additionalInput;

  @NonNull
  public final View divider;

  /**
   * Filled from the view with id ViewIds.accountPickerTop.
   */
  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from ViewIds.inputOne. secondInput and thirdInput come from ViewIds.inputTwo and
   * ViewIds.inputThree.
   */
  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final Input thirdInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final AccountPickerView toAccount;

  /**
   * Filled from ViewIds.inputFour.
   */
  @NonNull
  public final Input fourthInput;

  /**
   * Filled from ViewIds.inputFive.
   */
  @NonNull
  public final Input fifthInput;

  private TransferAdditionalInputBinding2(@NonNull SkeletonLoaderView rootView,
      @NonNull TransferAdditionalInputView additionalInput, @NonNull View divider,
      @NonNull AccountPickerView accountPicker, @NonNull FixedButtonView submitButton,
      @NonNull SummaryBinding summary, @NonNull FrameLayout container,
      @NonNull LinearLayout contentLayout, @NonNull Input firstInput, @NonNull Input secondInput,
      @NonNull Input thirdInput, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView loader, @NonNull AccountPickerView toAccount,
      @NonNull Input fourthInput, @NonNull Input fifthInput) {
    this.rootView = rootView;
    this.additionalInput = additionalInput;
    this.divider = divider;
    this.accountPicker = accountPicker;
    this.submitButton = submitButton;
    this.summary = summary;
    this.container = container;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.scrollView = scrollView;
    this.loader = loader;
    this.toAccount = toAccount;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAdditionalInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching is done by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.transfer_additional_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferAdditionalInputBinding2 bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn. Example: if inputOne through inputThree exist but
    // scrollView does not, id is ViewIds.scrollView when the block is left, and that resource is
    // named.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = ViewIds.additionalInput;
      TransferAdditionalInputView additionalInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalInput == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.accountPickerTop;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // SummaryBinding.bind runs its own lookups inside the included layout, and any exception
      // from it passes through here unchanged.
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The five Input lookups are split by scrollView, the loader cast and toAccount. inputFour
      // and inputFive are therefore checked only after those succeed.
      id = ViewIds.inputOne;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.inputTwo;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.inputThree;
      Input thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is the skeleton loader.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      id = ViewIds.toAccount;
      AccountPickerView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      id = ViewIds.inputFour;
      Input fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.inputFive;
      Input fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded. The root must be a SkeletonLoaderView, or
      // this cast throws ClassCastException.
      return new TransferAdditionalInputBinding2((SkeletonLoaderView) rootView, additionalInput,
          divider, accountPicker, submitButton, binding_summary, container, contentLayout,
          firstInput, secondInput, thirdInput, scrollView, loader, toAccount, fourthInput,
          fifthInput);
    }
    // getResourceName returns the package:type/entry name of the missing id for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
