/*
 * Binds the form screen layout, a CoordinatorLayout holding three inputs, list and feedback
 * widgets, skeleton loaders, a toolbar and two included sub-layouts. bind resolves seventeen
 * children by id in a fixed order, wraps each of the two includes in its own binding as soon as it
 * is found, and either builds the binding or throws with the name of the first missing id. The
 * inflate overloads create the tree, attach it only on request, and always finish in bind, so
 * every path yields fully populated final fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonCheckboxView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id image_container.
   */
  @NonNull
  public final AppCompatImageView container;

  @NonNull
  public final Input emailInput;

  /**
   * Wrapper binding for the view with id footer.
   */
  @NonNull
  public final IncludedFooterBinding footer;

  @NonNull
  public final Input givenNameInput;

  /**
   * Wrapper binding for the view with id form_page_description.
   */
  @NonNull
  public final PageDescriptionViewBinding includedPageDescription;

  @NonNull
  public final InlineFeedback2 infoLabel;

  @NonNull
  public final FixedButtonCheckboxView shimmer;

  @NonNull
  public final RecyclerView shimmerList;

  @NonNull
  public final Input sumInput;

  @NonNull
  public final ListItem toast;

  @NonNull
  public final TwoLineTextItem toastFavoriteShimmer;

  @NonNull
  public final SkeletonLoaderView toastHelpAction;

  @NonNull
  public final EmptyWidget toastShimmer;

  @NonNull
  public final EmptyWidget toastShimmerAction;

  @NonNull
  public final SkeletonLoaderView toastShimmerContainer;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Several parameters share a type: three Input, two SkeletonLoaderView and two EmptyWidget. A
   * swapped pair in the call from bind would still compile, so that call must follow this
   * parameter order, which differs from the field order.
   */
  private FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Input givenNameInput,
      @NonNull InlineFeedback2 infoLabel, @NonNull AppCompatImageView container,
      @NonNull PageDescriptionViewBinding includedPageDescription, @NonNull RecyclerView shimmerList,
      @NonNull Input sumInput, @NonNull SkeletonLoaderView toastShimmerContainer,
      @NonNull Input emailInput, @NonNull IncludedFooterBinding footer,
      @NonNull EmptyWidget toastShimmer, @NonNull ListItem toast,
      @NonNull TwoLineTextItem toastFavoriteShimmer, @NonNull SkeletonLoaderView toastHelpAction,
      @NonNull EmptyWidget toastShimmerAction, @NonNull FixedButtonCheckboxView shimmer,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.emailInput = emailInput;
    this.footer = footer;
    this.givenNameInput = givenNameInput;
    this.includedPageDescription = includedPageDescription;
    this.infoLabel = infoLabel;
    this.shimmer = shimmer;
    this.shimmerList = shimmerList;
    this.sumInput = sumInput;
    this.toast = toast;
    this.toastFavoriteShimmer = toastFavoriteShimmer;
    this.toastHelpAction = toastHelpAction;
    this.toastShimmer = toastShimmer;
    this.toastShimmerAction = toastShimmerAction;
    this.toastShimmerContainer = toastShimmerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so at a break id still holds the id that failed. For
   * example, if only sum_input is absent, the first five lookups succeed, the sixth breaks, and
   * the message names sum_input.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.given_name_input;
      Input givenNameInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNameInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.info_label;
      InlineFeedback2 infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.image_container;
      AppCompatImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This id is the one used for the page description include here, unlike the
      // included_page_description id used by the other page bindings.
      id = ResourceIdGroupFive.form_page_description;
      View includedPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (includedPageDescription == null) {
        break missingId;
      }
      // A failure inside the include's own bind comes out of this call before any later id is
      // checked.
      PageDescriptionViewBinding binding_includedPageDescription = PageDescriptionViewBinding.bind(includedPageDescription);

      id = ResourceIdGroupFive.shimmer_list;
      RecyclerView shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.sum_input;
      Input sumInput = ViewBindings.findChildViewById(rootView, id);
      if (sumInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toast_shimmer_container;
      SkeletonLoaderView toastShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastShimmerContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.email_input;
      Input emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Only the wrapper is kept, so callers reach the footer's children through the footer field.
      IncludedFooterBinding binding_footer = IncludedFooterBinding.bind(footer);

      id = ResourceIdGroupFive.toast_shimmer;
      EmptyWidget toastShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toastShimmer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toast;
      ListItem toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toast_favorite_shimmer;
      TwoLineTextItem toastFavoriteShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toastFavoriteShimmer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toast_help_action;
      SkeletonLoaderView toastHelpAction = ViewBindings.findChildViewById(rootView, id);
      if (toastHelpAction == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toast_shimmer_action;
      EmptyWidget toastShimmerAction = ViewBindings.findChildViewById(rootView, id);
      if (toastShimmerAction == null) {
        break missingId;
      }

      // The lookup for the FixedButtonCheckboxView comes last but one, so its absence is reported
      // only if every earlier view was found.
      id = ResourceIdGroupFive.shimmer;
      FixedButtonCheckboxView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // CoordinatorLayout surfaces as ClassCastException rather than as a missing-view error.
      return new FormScreenBinding((CoordinatorLayout) rootView, givenNameInput, infoLabel, container, binding_includedPageDescription, shimmerList, sumInput, toastShimmerContainer, emailInput, binding_footer, toastShimmer, toast, toastFavoriteShimmer, toastHelpAction, toastShimmerAction, shimmer, toolbar);
    }
    // getResourceName gives the readable resource name for the failing id, which makes up the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
