/*
 * Binds a layout whose CoordinatorLayout root holds a recycler view, a fixed button, a skeleton
 * loader, a swipe refresh layout and a toolbar. Both inflate overloads end in bind. bind looks up
 * the five children in order and either builds the binding or throws a NullPointerException naming
 * the first absent view. The root itself is cast only once every child has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedButtonView fixedButtonView;

  /**
   * A child found by its own id, distinct from the root view.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoaderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  private RecyclerRefreshBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull FixedButtonView fixedButtonView,
      @NonNull SkeletonLoaderView skeletonLoaderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.fixedButtonView = fixedButtonView;
    this.skeletonLoaderView = skeletonLoaderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects. Attaching by
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(LayoutIds.recyclerRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Assigning id before each lookup lets the break report exactly which view was missing.
    // Lookups stop at the first failure, so later children are not searched.
    missingId: {
      id = ViewIds.refreshRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshFixedButton;
      FixedButtonView fixedButtonView = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonView == null) {
        break missingId;
      }

      id = ViewIds.refreshSkeletonLoader;
      SkeletonLoaderView skeletonLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoaderView == null) {
        break missingId;
      }

      id = ViewIds.refreshSwipeRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found, so a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new RecyclerRefreshBinding((CoordinatorLayout) rootView, recyclerView,
          fixedButtonView, skeletonLoaderView, swipeRefreshLayout, toolbarView);
    }
    // Turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
