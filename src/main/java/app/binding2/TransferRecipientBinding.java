/*
 * Links the recipient step layout of a transfer to another account to code: inflate builds the
 * tree, optionally adds it to parent and passes the root to bind. bind looks up five required
 * children in a fixed order, from the scroll view to the empty page, and throws with the first
 * missing child's resource name. The SkeletonLoaderView root is returned by getRoot and also held
 * as loader, and the step's code works with the account picker, the account input and the button
 * through the public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.core.widget.NestedScrollView;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

/**
 * Binding for the recipient step of a transfer to another account: the source account, the
 * recipient's account number and the fixed continue button, with the empty page of the loader.
 */
public final class TransferRecipientBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  /**
   * The root view itself, cast once more in bind; the id lookups only search beneath the root, so
   * the loader is taken from the root instead.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final Input recipientAccountInput;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final PageDescriptionView emptyPage;

  private TransferRecipientBinding(@NonNull SkeletonLoaderView rootView, @NonNull SkeletonLoaderView loader, @NonNull NestedScrollView scrollView, @NonNull AccountPickerView accountPicker, @NonNull Input recipientAccountInput, @NonNull FixedButtonView fixedButton, @NonNull PageDescriptionView emptyPage) {
    this.rootView = rootView;
    this.loader = loader;
    this.scrollView = scrollView;
    this.accountPicker = accountPicker;
    this.recipientAccountInput = recipientAccountInput;
    this.fixedButton = fixedButton;
    this.emptyPage = emptyPage;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-made layout params, and
    // attachToParent decides whether it is added.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.transfer_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferRecipientBinding bind(@NonNull View rootView) {
    int id;
    // id holds each lookup's id in turn; if recipientAccountInput is absent, scrollView and
    // accountPicker have been found and the message names recipientAccountInput.
    missingId: {
      id = ge.bog.businessbank.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientAccountInput;
      Input recipientAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientAccountInput == null) {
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

      // A root of any other type throws ClassCastException here, after all five children have been
      // found.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      return new TransferRecipientBinding((SkeletonLoaderView) rootView, loader, scrollView, accountPicker, recipientAccountInput, fixedButton, emptyPage);
    }
    // getResourceName turns the id of the failed lookup into its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
