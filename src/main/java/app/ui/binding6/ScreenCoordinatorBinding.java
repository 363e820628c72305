/*
 * Binds a CoordinatorLayout-rooted screen built from LayoutIds.screenCoordinatorLayout. It exposes
 * a toolbar, a swipe-refresh layout, a recycler, a nested scroll view, a skeleton loader, and two
 * nested bindings for the header and filter bar. bind walks the required ids in a fixed order,
 * wrapping the header and filter bar views in their own binding types as soon as each is found. It
 * throws naming the first id that is missing. The root is exposed twice, as rootView and as
 * coordinatorLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class ScreenCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same instance as the root; bind assigns both from one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final ActionCardBinding4 filterBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private ScreenCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull PageDescriptionViewBinding header,
      @NonNull ActionCardBinding4 filterBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.filterBar = filterBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.screenCoordinatorLayout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the inflater above only used it for
      // layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException rather than
      // the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIdGroupFive.header;
      // Fetched as a plain View because it is handed to PageDescriptionViewBinding.bind, which
      // builds the nested binding from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_header = PageDescriptionViewBinding.bind(header);

      id = ResourceIdGroupFive.filterBar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // Nested bindings are built in lookup order, so the header's bind runs before the filter bar
      // is even looked up.
      ActionCardBinding4 binding_filterBar = ActionCardBinding4.bind(filterBar);

      id = ResourceIdGroupFive.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The toolbar is checked last, so for a layout missing both refreshLayout and toolbar the
      // message names refreshLayout, the earlier id.
      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenCoordinatorBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_header, binding_filterBar, recyclerView, scrollView, skeletonLoader, refreshLayout,
          toolbar);
    }
    // id still holds whichever lookup broke out, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
