/*
 * Connects the transfer by identification number layout to code: inflate builds the tree,
 * optionally adds its root to parent and passes it to bind. bind looks up twelve required children
 * by id in a fixed order, from the scroll view down to the empty page, and stops at the first
 * missing one with a NullPointerException that names it. The root itself is a SkeletonLoaderView
 * and is exposed twice, as getRoot and as loader. The form's code then reads and fills the inputs,
 * the button list and the fixed button through the public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

/**
 * Binding for the transfer by identification number: source account, the recipient's personal or
 * identification number, the recipient and account found for it, amount and nomination, with the
 * fixed submit button and the empty page of the loader.
 */
public final class TransferPersonalNumberBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  /**
   * The same object as rootView; the lookups search only beneath the root, so the root is given to
   * callers under this field by a cast instead.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final Input identificationInput;

  @NonNull
  public final Input beneficiaryInput;

  @NonNull
  public final Input recipientAccountInput;

  @NonNull
  public final Input amountInput;

  @NonNull
  public final Input nominationInput;

  @NonNull
  public final ButtonListView buttonList;

  /**
   * A plain View found by id; bind requires it to exist but does not need any particular view
   * type.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final PageDescriptionView emptyPage;

  /**
   * Called only from bind after all twelve lookups have succeeded, so every field is non-null.
   */
  private TransferPersonalNumberBinding(@NonNull SkeletonLoaderView rootView, @NonNull SkeletonLoaderView loader, @NonNull NestedScrollView scrollView, @NonNull FrameLayout bodyContainer, @NonNull AccountPickerView accountPicker, @NonNull Input identificationInput, @NonNull Input beneficiaryInput, @NonNull Input recipientAccountInput, @NonNull Input amountInput, @NonNull Input nominationInput, @NonNull ButtonListView buttonList, @NonNull View bottomMargin, @NonNull FixedButtonView fixedButton, @NonNull PageDescriptionView emptyPage) {
    this.rootView = rootView;
    this.loader = loader;
    this.scrollView = scrollView;
    this.bodyContainer = bodyContainer;
    this.accountPicker = accountPicker;
    this.identificationInput = identificationInput;
    this.beneficiaryInput = beneficiaryInput;
    this.recipientAccountInput = recipientAccountInput;
    this.amountInput = amountInput;
    this.nominationInput = nominationInput;
    this.buttonList = buttonList;
    this.bottomMargin = bottomMargin;
    this.fixedButton = fixedButton;
    this.emptyPage = emptyPage;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPersonalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when parent is given, while attachToParent alone
    // decides whether it is added.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.transfer_personal_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPersonalNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if amountInput is
    // absent, the six lookups before it succeed, id is left as the amountInput id, and the
    // exception names amountInput even if later children are also missing.
    missingId: {
      id = ge.bog.businessbank.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.bodyContainer;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.identificationInput;
      Input identificationInput = ViewBindings.findChildViewById(rootView, id);
      if (identificationInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.beneficiaryInput;
      Input beneficiaryInput = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientAccountInput;
      Input recipientAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientAccountInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.amountInput;
      Input amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.nominationInput;
      Input nominationInput = ViewBindings.findChildViewById(rootView, id);
      if (nominationInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.buttonList;
      ButtonListView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.emptyPage;
      PageDescriptionView emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }

      // The root must be a SkeletonLoaderView; otherwise this cast throws ClassCastException after
      // all lookups have passed.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      return new TransferPersonalNumberBinding((SkeletonLoaderView) rootView, loader, scrollView, bodyContainer, accountPicker, identificationInput, beneficiaryInput, recipientAccountInput, amountInput, nominationInput, buttonList, bottomMargin, fixedButton, emptyPage);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
