/*
 * Binds the refresh list layout, rooted in a CoordinatorLayout, to fields for a nested placeholder
 * binding, a nested header binding, a list, a skeleton loader, the refresh container and the
 * toolbar. bind resolves six ids in order and wraps the two included views in their own binding
 * types. It throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding4;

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

import feature.R;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root; bind sets it by casting, with no lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Built by PageDescriptionViewBinding.bind from the view with id placeholder, despite the
   * field's name.
   */
  @NonNull
  public final PageDescriptionViewBinding toolbarInclude;

  @NonNull
  public final LayerButtonBinding header;

  /**
   * Filled from the view with id refreshRecyclerView; loader likewise comes from skeletonLoader.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private RefreshListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull PageDescriptionViewBinding toolbarInclude,
      @NonNull LayerButtonBinding header, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonLoaderView loader, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.toolbarInclude = toolbarInclude;
    this.header = header;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root, so bind searches the right tree.
    // addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_list_coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing id is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.placeholder;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // An exception from this nested bind propagates as thrown and is not reported through the
      // missing-id message.
      PageDescriptionViewBinding binding_toolbarInclude = PageDescriptionViewBinding.bind(toolbarInclude);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound as LayerButtonBinding, which can fail on its own children.
      LayerButtonBinding binding_header = LayerButtonBinding.bind(header);

      id = R.id.refreshRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      return new RefreshListBinding((CoordinatorLayout) rootView, coordinator,
          binding_toolbarInclude, binding_header, recyclerView, loader, refreshLayout, toolbar);
    }
    // For example, if the skeleton loader view is absent, id holds R.id.skeletonLoader at the
    // break and the message names it, even though the field is called loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
