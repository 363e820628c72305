/*
 * Gives typed access to each required view of the account_picker_fixed layout, so callers use
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind.
 * bind finds each required descendant by id in a fixed order, wraps the included summary view in a
 * SummaryBinding, and hands every result to the private constructor. The root must be a
 * SkeletonLoaderView; getRoot returns it, and the loader field points to the same object. If any
 * child is absent, binding stops with a NullPointerException that names the first id not found.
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

public final class AccountPickerFixedBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching its children.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final AccountPickerView toAccount;

  @NonNull
  public final ButtonListView buttonList;

  /**
   * Filled from the view with id ViewIds.inputFour, so the field name and the id name differ.
   */
  @NonNull
  public final Input firstInput;

  /**
   * Filled from the view with id ViewIds.inputSix.
   */
  @NonNull
  public final Input secondInput;

  private AccountPickerFixedBinding(@NonNull SkeletonLoaderView rootView, @NonNull View divider,
      @NonNull FixedButtonView submitButton, @NonNull AccountPickerView accountPicker,
      @NonNull SummaryBinding summary, @NonNull FrameLayout container,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView loader,
      @NonNull AccountPickerView toAccount, @NonNull ButtonListView buttonList,
      @NonNull Input firstInput, @NonNull Input secondInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.submitButton = submitButton;
    this.accountPicker = accountPicker;
    this.summary = summary;
    this.container = container;
    this.scrollView = scrollView;
    this.loader = loader;
    this.toAccount = toAccount;
    this.buttonList = buttonList;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from it. Attaching is done only by the addView below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.account_picker_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerFixedBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that was not found. Example: if
    // divider is found but submitButton is not, id equals ViewIds.submitButton when control leaves
    // the block, and the message names that resource.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // findChildViewById searches the root's descendants, which is why the loader is taken from
      // the root by a cast further down.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = ViewIds.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // The included layout's own bind runs at this point, so an id missing inside the summary
      // throws before any of the later lookups.
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = ViewIds.buttonList;
      ButtonListView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = ViewIds.inputFour;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.inputSix;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a SkeletonLoaderView.
      return new AccountPickerFixedBinding((SkeletonLoaderView) rootView, divider, submitButton,
          accountPicker, binding_summary, container, scrollView, loader, toAccount, buttonList,
          firstInput, secondInput);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
