/*
 * Holds typed references to the card selector form's views under a CoordinatorLayout root,
 * including two included sub-layouts that are kept as their own bindings. inflate creates the view
 * tree and passes its root to bind. bind resolves each required child by id in a fixed order and
 * either returns a binding with every reference set or throws, naming the first id it could not
 * find. All fields are final, so a binding keeps the views found at bind time even if the tree
 * changes later.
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

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonCardSelectorView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class CardSelectorFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FixedButtonCardSelectorView cardSelector;

  @NonNull
  public final PageDescriptionViewBinding includedPageDescription;

  @NonNull
  public final CheckboxView listItemPage;

  @NonNull
  public final Input loanNumberInput;

  /**
   * Holds the wrapper binding for the view with id loan_product_layout, not the raw View.
   */
  @NonNull
  public final IncludedFooterBinding loanProductLayout;

  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final Input shimmerCurrency;

  @NonNull
  public final SkeletonLoaderView shimmerLabel;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * The parameter order differs from the field order, and loanNumberInput and shimmerCurrency are
   * both Input, so swapping them in a call would still compile; bind passes its arguments in
   * exactly this parameter order.
   */
  private CardSelectorFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedButtonCardSelectorView cardSelector,
      @NonNull PageDescriptionViewBinding includedPageDescription,
      @NonNull CheckboxView listItemPage, @NonNull Input loanNumberInput,
      @NonNull Input shimmerCurrency, @NonNull SkeletonLoaderView shimmerLabel,
      @NonNull IncludedFooterBinding loanProductLayout, @NonNull LinearLayout shimmerContainer,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.cardSelector = cardSelector;
    this.includedPageDescription = includedPageDescription;
    this.listItemPage = listItemPage;
    this.loanNumberInput = loanNumberInput;
    this.loanProductLayout = loanProductLayout;
    this.shimmerContainer = shimmerContainer;
    this.shimmerCurrency = shimmerCurrency;
    this.shimmerLabel = shimmerLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from top to bottom and stop at the first absent id, so when several views are
   * missing only the earliest in this sequence is reported. A child found under the right id but
   * with a different class throws ClassCastException at its assignment instead of the missing-view
   * error.
   */
  @NonNull
  public static CardSelectorFormBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.card_selector;
      FixedButtonCardSelectorView cardSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardSelector == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.included_page_description;
      View includedPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (includedPageDescription == null) {
        break missingId;
      }
      // The included page description is wrapped in its own binding straight away, so any failure
      // from that bind surfaces from this call before the later ids are checked.
      PageDescriptionViewBinding binding_includedPageDescription = PageDescriptionViewBinding.bind(includedPageDescription);

      id = ResourceIdGroupFive.list_item_page;
      CheckboxView listItemPage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPage == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.loan_number_input;
      Input loanNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (loanNumberInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.shimmer_currency;
      Input shimmerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCurrency == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.shimmer_label;
      SkeletonLoaderView shimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLabel == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.loan_product_layout;
      View loanProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanProductLayout == null) {
        break missingId;
      }
      // The footer include is wrapped in the same way, and the field keeps this binding rather
      // than the found View.
      IncludedFooterBinding binding_loanProductLayout = IncludedFooterBinding.bind(loanProductLayout);

      id = ResourceIdGroupFive.shimmer_container;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's root to be a
      // CoordinatorLayout.
      return new CardSelectorFormBinding((CoordinatorLayout) rootView, cardSelector, binding_includedPageDescription, listItemPage, loanNumberInput, shimmerCurrency, shimmerLabel, binding_loanProductLayout, shimmerContainer, toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id left in id into its full
    // resource name, so a missing toolbar gives a message that names the toolbar id rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardSelectorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params derived from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root returned by
    // inflate as the view to bind. Passing parent still lets the layout's own layout attributes
    // take effect.
    View root = inflater.inflate(LayoutIds.card_selector_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
