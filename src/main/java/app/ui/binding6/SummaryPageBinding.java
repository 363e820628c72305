/*
 * Binds the summary page, a CoordinatorLayout holding a page description, a summary view, a fixed
 * button, a scroll view, a skeleton loader, a toolbar and one included sub-layout. bind casts the
 * root, exposes it again as cardLayout, then resolves seven children in a fixed order, wrapping
 * the include in its own binding. A missing child ends the lookup with an exception naming its id;
 * otherwise all final fields are set. inflate creates the tree and always finishes in bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.summary.SummaryView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SummaryPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final CoordinatorLayout cardLayout;

  /**
   * Filled from the view with id page_description_view.
   */
  @NonNull
  public final PageDescriptionView cardSelectorContainer;

  /**
   * Filled from the view with id summary_view.
   */
  @NonNull
  public final SummaryView container;

  /**
   * Filled from the view with id fixed_button.
   */
  @NonNull
  public final FixedButtonView infoLabel;

  /**
   * Wrapper binding for the view with id included_page_description, kept separate from the
   * PageDescriptionView in cardSelectorContainer.
   */
  @NonNull
  public final PageDescriptionViewBinding includedPageDescription;

  /**
   * Filled from the view with id scroll_view.
   */
  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final SkeletonLoaderView shimmerSkeleton;

  @NonNull
  public final ToolbarView toolbar;

  private SummaryPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout cardLayout, @NonNull PageDescriptionView cardSelectorContainer,
      @NonNull SummaryView container, @NonNull FixedButtonView infoLabel,
      @NonNull PageDescriptionViewBinding includedPageDescription,
      @NonNull NestedScrollView layout, @NonNull SkeletonLoaderView shimmerSkeleton,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardSelectorContainer = cardSelectorContainer;
    this.container = container;
    this.infoLabel = infoLabel;
    this.includedPageDescription = includedPageDescription;
    this.layout = layout;
    this.shimmerSkeleton = shimmerSkeleton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPageBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a wrong root class throws ClassCastException even if every
    // child is present.
    CoordinatorLayout cardLayout = (CoordinatorLayout) rootView;

    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.page_description_view;
      PageDescriptionView cardSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectorContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.summary_view;
      SummaryView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.fixed_button;
      FixedButtonView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      // The include is checked fourth, so a missing include is reported only when the three views
      // before it were found.
      id = ResourceIdGroupFive.included_page_description;
      View includedPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (includedPageDescription == null) {
        break missingId;
      }
      // Any failure inside the include's own bind comes out of this call before scroll_view,
      // shimmer_skeleton and toolbar are checked.
      PageDescriptionViewBinding binding_includedPageDescription = PageDescriptionViewBinding.bind(includedPageDescription);

      id = ResourceIdGroupFive.scroll_view;
      NestedScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.shimmer_skeleton;
      SkeletonLoaderView shimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeleton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed both as the root and as cardLayout, the same object under two
      // names.
      return new SummaryPageBinding((CoordinatorLayout) rootView, cardLayout, cardSelectorContainer, container, infoLabel, binding_includedPageDescription, layout, shimmerSkeleton, toolbar);
    }
    // id still holds the lookup that failed; for example, a missing scroll_view gives a message
    // naming scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SummaryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only on request keeps bind working on the inflated root; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.summary_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
