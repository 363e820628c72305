/*
 * Binds the fixed-button screen layout, rooted in a CoordinatorLayout, to a scroll view, three
 * layer views, three recycler views, a toolbar, a skeleton loader, a fixed button, a linear layout
 * and an included page-description header. inflate creates the root and hands it to bind. bind
 * resolves twelve IDs one after another and builds the instance only when all are present;
 * otherwise it throws, naming the first missing ID. The included header is wrapped in its own
 * binding during that same pass.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class FixedButtonScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FixedButtonView fixedButton;

  /**
   * A nested binding over the view with ID page_description; any exception from
   * PageDescriptionViewBinding.bind propagates out of this class's bind.
   */
  @NonNull
  public final PageDescriptionViewBinding includedSearchHeader;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Found under the ID content, not layer_primary, while the other two layers use layer_secondary
   * and layer_tertiary.
   */
  @NonNull
  public final LayerView layerPrimary;

  @NonNull
  public final LayerView layerSecondary;

  @NonNull
  public final LayerView layerTertiary;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up under skeleton_view, whereas the account-picker screen binding looks up skeleton.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  @NonNull
  public final ToolbarView toolbar;

  private FixedButtonScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedButtonView fixedButton,
      @NonNull PageDescriptionViewBinding includedSearchHeader,
      @NonNull LinearLayout linearLayout, @NonNull LayerView layerPrimary,
      @NonNull LayerView layerSecondary, @NonNull LayerView layerTertiary,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull RecyclerView recyclerPrimary, @NonNull RecyclerView recyclerSecondary,
      @NonNull RecyclerView recyclerTertiary, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.includedSearchHeader = includedSearchHeader;
    this.linearLayout = linearLayout;
    this.layerPrimary = layerPrimary;
    this.layerSecondary = layerSecondary;
    this.layerTertiary = layerTertiary;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedButtonScreenBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing: linear_layout
    // comes first and toolbar last, with the header checked between recycler_secondary and
    // layer_tertiary.
    missingId: {
      id = ResourceIdGroupFive.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.content;
      LayerView layerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layerPrimary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.recycler_primary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.fixed_button;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.layer_secondary;
      LayerView layerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layerSecondary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.recycler_secondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.page_description;
      View includedSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedSearchHeader == null) {
        break missingId;
      }
      // Built as soon as its view is found, so the header's own children are checked before the
      // remaining lookups run.
      PageDescriptionViewBinding binding_includedSearchHeader = PageDescriptionViewBinding.bind(includedSearchHeader);

      id = ResourceIdGroupFive.layer_tertiary;
      LayerView layerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (layerTertiary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.recycler_tertiary;
      RecyclerView recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.skeleton_view;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order; the three RecyclerViews or
      // three LayerViews would still compile if swapped, so keep the names matched when editing.
      return new FixedButtonScreenBinding((CoordinatorLayout) rootView, fixedButton,
          binding_includedSearchHeader, linearLayout, layerPrimary, layerSecondary, layerTertiary,
          scrollView, skeletonLoader, recyclerPrimary, recyclerSecondary, recyclerTertiary,
          toolbar);
    }
    // id still holds the failed lookup here; getResourceName throws Resources.NotFoundException
    // instead if the resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FixedButtonScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedButtonScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView, so the same bind path
    // serves both cases.
    View root = inflater.inflate(LayoutIds.fixed_button_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
