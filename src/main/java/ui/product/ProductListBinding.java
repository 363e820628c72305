/*
 * Binds the product list layout, whose CoordinatorLayout root contains a nested toolbar layout, a
 * list, a skeleton loader, a swipe refresh and a toolbar. bind casts the root first, then resolves
 * each child by id in order, wrapping the toolbar layout view in its own
 * PageDescriptionViewBinding. It throws naming the first id it cannot find. inflate inflates the
 * layout, optionally attaches it, and delegates to bind.
 */
package ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import productresources.ProductLayoutIds;
import productresources.ProductViewIds;

/**
 * ViewBinding implementation for the product list layout.
 */
public final class ProductListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, exposed publicly under this name.
     */
    public final CoordinatorLayout coordinator;

    /**
     * A nested binding rather than a view: bind passes the found child view to
     * PageDescriptionViewBinding.bind.
     */
    public final PageDescriptionViewBinding toolbarLayout;

    public final RecyclerView recyclerView;

    public final SkeletonLoaderView skeletonLoader;

    public final SwipeRefreshLayout swipeRefresh;

    public final ToolbarView toolbar;

    private ProductListBinding(
            CoordinatorLayout rootView,
            CoordinatorLayout coordinator,
            PageDescriptionViewBinding toolbarLayout,
            RecyclerView recyclerView,
            SkeletonLoaderView skeletonLoader,
            SwipeRefreshLayout swipeRefresh,
            ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ProductListBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any missing-id check.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
        int id;
        id = ProductViewIds.toolbarLayout;
        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayoutView != null) {
            // Runs before the remaining lookups, so the nested binding is built even if a later
            // view turns out to be missing.
            PageDescriptionViewBinding toolbarLayout = PageDescriptionViewBinding.bind(toolbarLayoutView);
            // This layout uses the list-specific ids listRecyclerView and listSwipeRefresh, unlike
            // the product screen binding.
            id = ProductViewIds.listRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ProductViewIds.skeletonLoader;
                SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
                if (skeletonLoader != null) {
                    id = ProductViewIds.listSwipeRefresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = ProductViewIds.toolbar;
                        ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new ProductListBinding(coordinator, coordinator, toolbarLayout, recyclerView, skeletonLoader, swipeRefresh, toolbar);
                        }
                    }
                }
            }
        }
        // id still holds the last lookup attempted, for example ProductViewIds.skeletonLoader if
        // the list was found but the loader was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // below.
        View root = inflater.inflate(ProductLayoutIds.productList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
