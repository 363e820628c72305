/*
 * Gives typed access to each required view of the account_picker_form layout. inflate builds the
 * tree and passes its root to bind. bind looks up each required descendant by id, turns the
 * included summary view into a SummaryBinding, and passes all results to the private constructor.
 * The root has to be a SkeletonLoaderView, and the loader field is that same root object. Views
 * are looked up in a fixed order. The first one that is absent ends binding with a
 * NullPointerException naming its id, and no lookups after it run.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class AccountPickerFormBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final Input amountInput;

  @NonNull
  public final Input nameInput;

  @NonNull
  public final View divider;

  @NonNull
  public final Input noteInput;

  @NonNull
  public final FixedButtonView submitButton;

  /**
   * Filled from the view with id ViewIds.accountPicker. toAccount uses its own id, so the two
   * pickers are separate views.
   */
  @NonNull
  public final AccountPickerView fromAccount;

  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Input feeInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView, taken by casting the root and not by an id lookup.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final AccountPickerView toAccount;

  @NonNull
  public final ButtonListView buttonList;

  private AccountPickerFormBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull Input amountInput, @NonNull Input nameInput, @NonNull View divider,
      @NonNull Input noteInput, @NonNull FixedButtonView submitButton,
      @NonNull AccountPickerView fromAccount, @NonNull SummaryBinding summary,
      @NonNull FrameLayout container, @NonNull Input feeInput,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView loader,
      @NonNull AccountPickerView toAccount, @NonNull ButtonListView buttonList) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.nameInput = nameInput;
    this.divider = divider;
    this.noteInput = noteInput;
    this.submitButton = submitButton;
    this.fromAccount = fromAccount;
    this.summary = summary;
    this.container = container;
    this.feeInput = feeInput;
    this.scrollView = scrollView;
    this.loader = loader;
    this.toAccount = toAccount;
    this.buttonList = buttonList;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. The addView below attaches the root
    // when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(LayoutIds.account_picker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the labeled block knows which
    // view was absent.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // Lookups run top to bottom. If both amountInput and nameInput are missing, only
      // ViewIds.amountInput appears in the message.
      id = ViewIds.amountInput;
      Input amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      Input nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.noteInput;
      Input noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.accountPicker;
      AccountPickerView fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = ViewIds.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // SummaryBinding.bind checks the ids inside the included layout and can throw on its own
      // before this method continues.
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.feeInput;
      Input feeInput = ViewBindings.findChildViewById(rootView, id);
      if (feeInput == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is the skeleton loader.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      // After the loader cast, id still holds ViewIds.scrollView; it is set again here before the
      // next lookup can fail.
      id = ViewIds.toAccount;
      AccountPickerView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      id = ViewIds.buttonList;
      ButtonListView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      // Runs only if every required view was found. The cast fails with ClassCastException for a
      // root that is not a SkeletonLoaderView.
      return new AccountPickerFormBinding((SkeletonLoaderView) rootView, amountInput, nameInput,
          divider, noteInput, submitButton, fromAccount, binding_summary, container, feeInput,
          scrollView, loader, toAccount, buttonList);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
