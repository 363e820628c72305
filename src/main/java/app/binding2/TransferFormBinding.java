/*
 * Binds the main transfer form, whose root is a SkeletonLoaderView. inflate creates the tree and
 * bind resolves nineteen child views by id, one of which is wrapped in a nested
 * DetailsSectionBinding, in a fixed order. Any lookup that returns null stops binding and throws
 * NullPointerException with that id's resource name, while exceptions from the nested bind
 * propagate unchanged. footerLoader needs no lookup because it is the root itself. All references
 * are final and set once in the private constructor, so the binding stays tied to the tree it was
 * built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.transfers.presentation.transfer.helper.TransferAdditionalInputView;

/**
 * Fields mirror the layout's ids. detailsSection holds a nested binding rather than a view, so
 * that section's children are reached through it.
 */
public final class TransferFormBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final TransferAdditionalInputView additionalInput;

  @NonNull
  public final View divider;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final Input primaryInput;

  @NonNull
  public final Input secondaryInput;

  /**
   * Built by DetailsSectionBinding.bind on the view found under the detailsSection id.
   */
  @NonNull
  public final DetailsSectionBinding detailsSection;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final Input noteInput;

  @NonNull
  public final Input referenceInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SkeletonLoaderView footerLoader;

  @NonNull
  public final AccountPickerView secondAccountPicker;

  @NonNull
  public final ButtonListView buttonList;

  @NonNull
  public final Input extraInput;

  @NonNull
  public final Input extraInput2;

  @NonNull
  public final InlineFeedback feedback;

  private TransferFormBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull TransferAdditionalInputView additionalInput, @NonNull View divider,
      @NonNull AccountPickerView accountPicker, @NonNull FixedButtonView fixedButton,
      @NonNull Input primaryInput, @NonNull Input secondaryInput,
      @NonNull DetailsSectionBinding detailsSection, @NonNull FrameLayout container,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull CheckboxView checkbox, @NonNull Input noteInput, @NonNull Input referenceInput,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView footerLoader,
      @NonNull AccountPickerView secondAccountPicker, @NonNull ButtonListView buttonList,
      @NonNull Input extraInput, @NonNull Input extraInput2, @NonNull InlineFeedback feedback) {
    this.rootView = rootView;
    this.additionalInput = additionalInput;
    this.divider = divider;
    this.accountPicker = accountPicker;
    this.fixedButton = fixedButton;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.detailsSection = detailsSection;
    this.container = container;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.checkbox = checkbox;
    this.noteInput = noteInput;
    this.referenceInput = referenceInput;
    this.scrollView = scrollView;
    this.footerLoader = footerLoader;
    this.secondAccountPicker = secondAccountPicker;
    this.buttonList = buttonList;
    this.extraInput = extraInput;
    this.extraInput2 = extraInput2;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is attached with addView only when attachToParent is true.
    // bind runs on it in both cases.
    View root = inflater.inflate(app.resources.LayoutIds.transferForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the break leaves id pointing at the view that was
      // not found. For example, a missing checkbox leaves id at ViewIds.checkbox after eleven
      // successful finds.
      id = app.resources.ViewIds.additionalInput;
      TransferAdditionalInputView additionalInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalInput == null) {
        break missingId;
      }

      // divider is kept as a plain View, so any view type carrying this id satisfies the lookup.
      id = app.resources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = app.resources.ViewIds.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = app.resources.ViewIds.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = app.resources.ViewIds.primaryInput;
      Input primaryInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryInput == null) {
        break missingId;
      }

      id = app.resources.ViewIds.secondaryInput;
      Input secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      // The details section is first found as a plain View. This null check reports the section's
      // own id before the nested bind runs.
      id = app.resources.ViewIds.detailsSection;
      View detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, because it is not routed through
      // the missingId block; its message then concerns the inner view, not detailsSection.
      DetailsSectionBinding binding_detailsSection = DetailsSectionBinding.bind(detailsSection);

      id = app.resources.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.resources.ViewIds.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = app.resources.ViewIds.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = app.resources.ViewIds.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = app.resources.ViewIds.noteInput;
      Input noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = app.resources.ViewIds.referenceInput;
      Input referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = app.resources.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // footerLoader takes the root itself. This cast sits between lookups but cannot break out,
      // so a root of the wrong type throws ClassCastException here, after the first thirteen
      // lookups have succeeded.
      SkeletonLoaderView footerLoader = (SkeletonLoaderView) rootView;

      id = app.resources.ViewIds.secondAccountPicker;
      AccountPickerView secondAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondAccountPicker == null) {
        break missingId;
      }

      id = app.resources.ViewIds.buttonList;
      ButtonListView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = app.resources.ViewIds.extraInput;
      Input extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = app.resources.ViewIds.extraInput2;
      Input extraInput2 = ViewBindings.findChildViewById(rootView, id);
      if (extraInput2 == null) {
        break missingId;
      }

      id = app.resources.ViewIds.feedback;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and footerLoader end up as
      // the same object.
      return new TransferFormBinding((SkeletonLoaderView) rootView, additionalInput, divider,
          accountPicker, fixedButton, primaryInput, secondaryInput, binding_detailsSection,
          container, leftLayout, rightLayout, checkbox, noteInput, referenceInput, scrollView,
          footerLoader, secondAccountPicker, buttonList, extraInput, extraInput2, feedback);
    }
    // Reached only by a break. getResourceName turns the failing id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
