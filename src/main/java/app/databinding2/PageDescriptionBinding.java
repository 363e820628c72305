/*
 * Binds the page_description_coordinator_layout layout: a CoordinatorLayout root with back and
 * action buttons, a page description, a recycler list, a skeleton loader, a swipe-refresh layout,
 * a toolbar and one included footer. inflate creates the root and, if asked, adds it to a parent,
 * then always hands it to bind. bind checks the required children in order, wraps the footer in
 * its own binding, and uses the root itself as layout.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.binding6.SkeletonRecyclerBinding;

import res.R;

public final class PageDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final PageDescriptionView description;

  @NonNull
  public final Button actionButton;

  /**
   * The included footer wrapped in its own binding; its inner views are reached through this
   * object.
   */
  @NonNull
  public final SkeletonRecyclerBinding footerBinding;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private PageDescriptionBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final Button backButton, @NonNull final CoordinatorLayout layout,
      @NonNull final PageDescriptionView description, @NonNull final Button actionButton,
      @NonNull final SkeletonRecyclerBinding footerBinding,
      @NonNull final RecyclerView recyclerList, @NonNull final SkeletonLoaderView skeletonLoader,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final ToolbarView toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layout = layout;
    this.description = description;
    this.actionButton = actionButton;
    this.footerBinding = footerBinding;
    this.recyclerList = recyclerList;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout root, also held in layout.
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; the parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.page_description_coordinator_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // id always names the identifier of the latest lookup, which is the one reported when a check
    // breaks out.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast here, after only backButton has been checked, so a root of another type
      // throws ClassCastException before any later missing view can be reported.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.description;
      PageDescriptionView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer's own bind runs its own required-view checks and can throw for a view missing
      // inside the include.
      SkeletonRecyclerBinding binding_footerBinding = SkeletonRecyclerBinding.bind(footerBinding);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PageDescriptionBinding((CoordinatorLayout) rootView, backButton, layout,
          description, actionButton, binding_footerBinding, recyclerList, skeletonLoader,
          refreshLayout, toolbar);
    }
    // Example: if recyclerList is the first view missing, id holds R.id.recyclerList and the
    // message ends in a name of the form package:id/recyclerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
