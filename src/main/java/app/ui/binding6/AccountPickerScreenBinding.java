/*
 * Wraps an inflated account-picker screen layout whose root is a CoordinatorLayout, and exposes
 * its required children as final fields. The inflate methods inflate the layout and pass the root
 * to bind. bind looks up each child by resource ID in a fixed order and wraps the included
 * page-description header in its own binding. It calls the private constructor only after every
 * lookup succeeds, so a constructed instance never holds a missing view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.list.SingleLineSmallTextItem;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class AccountPickerScreenBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to CoordinatorLayout; getRoot returns it so callers can
   * attach it or set it as content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final EmptyWidget emptyWidget;

  /**
   * A nested binding over the view found under page_description, not a raw view; its own bind runs
   * during this class's bind, and anything it throws propagates out.
   */
  @NonNull
  public final PageDescriptionViewBinding includedSearchHeader;

  @NonNull
  public final FixedButtonView fixedButton;

  /**
   * Holds the view with ID content_layout; skeletonLoader comes from skeleton and emptyWidget from
   * empty_state_widget, so field names do not match IDs one to one.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SingleLineSmallTextItem listItem;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final ToolbarView toolbar;

  private AccountPickerScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AccountPickerView accountPicker, @NonNull EmptyWidget emptyWidget, @NonNull PageDescriptionViewBinding includedSearchHeader, @NonNull SkeletonLoaderView skeletonLoader, @NonNull FixedButtonView fixedButton, @NonNull SingleLineSmallTextItem listItem, @NonNull LinearLayout linearLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.emptyWidget = emptyWidget;
    this.includedSearchHeader = includedSearchHeader;
    this.skeletonLoader = skeletonLoader;
    this.fixedButton = fixedButton;
    this.listItem = listItem;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found; lookups run from account_picker to toolbar, and only the
    // first missing one is reported.
    int id;
    missingId: {
      id = ResourceIdGroupFive.account_picker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.empty_state_widget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.page_description;
      View includedSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedSearchHeader == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_includedSearchHeader = PageDescriptionViewBinding.bind(includedSearchHeader);

      id = ResourceIdGroupFive.skeleton;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.fixed_button_view;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.list_item;
      SingleLineSmallTextItem listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.content_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // after every child was found.
      return new AccountPickerScreenBinding((CoordinatorLayout) rootView, accountPicker, emptyWidget, binding_includedSearchHeader, skeletonLoader, fixedButton, listItem, linearLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the failing int ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No-parent form, so the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static AccountPickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then attaches with addView so bind
    // sees the same root either way; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.account_picker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
