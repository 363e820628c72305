/*
 * Binds the product screen layout: a CoordinatorLayout root with a nested toolbar layout, a
 * product header, a list, a nested scroll view, a skeleton loader, a swipe refresh and a toolbar.
 * bind resolves the children in a fixed order and wraps the toolbar layout view in a
 * PageDescriptionViewBinding. It constructs the binding only when all seven lookups succeed, and
 * otherwise throws with the resource name of the first id not found. Both inflate overloads end in
 * bind, the one-argument form without a parent.
 */
package ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import productresources.ProductLayoutIds;
import productresources.ProductViewIds;

/**
 * ViewBinding implementation for the product screen layout.
 */
public final class ProductScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, exposed publicly under this name.
     */
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding built from the toolbar layout child, not a view.
     */
    public final PageDescriptionViewBinding toolbarLayout;

    public final NewProductHeaderView productHeader;

    public final RecyclerView recyclerView;

    public final NestedScrollView nestedScrollView;

    public final SkeletonLoaderView skeletonLoader;

    public final SwipeRefreshLayout swipeRefresh;

    public final ToolbarView toolbar;

    private ProductScreenBinding(
            CoordinatorLayout rootView,
            CoordinatorLayout coordinator,
            PageDescriptionViewBinding toolbarLayout,
            NewProductHeaderView productHeader,
            RecyclerView recyclerView,
            NestedScrollView nestedScrollView,
            SkeletonLoaderView skeletonLoader,
            SwipeRefreshLayout swipeRefresh,
            ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.toolbarLayout = toolbarLayout;
        this.productHeader = productHeader;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.skeletonLoader = skeletonLoader;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ProductScreenBinding bind(View rootView) {
        // Cast before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException even if every child is present.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
        // Updated before each lookup so that, on failure, it names the view that was absent rather
        // than the last one found.
        int id;
        id = ProductViewIds.toolbarLayout;
        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayoutView != null) {
            // Built before the later lookups run, so it exists even when this call eventually
            // throws for a missing view.
            PageDescriptionViewBinding toolbarLayout = PageDescriptionViewBinding.bind(toolbarLayoutView);
            id = ProductViewIds.productHeader;
            NewProductHeaderView productHeader = (NewProductHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (productHeader != null) {
                // Uses the screen ids recyclerView and swipeRefresh, not the list-specific ids the
                // product list binding uses.
                id = ProductViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ProductViewIds.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (nestedScrollView != null) {
                        id = ProductViewIds.skeletonLoader;
                        SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
                        if (skeletonLoader != null) {
                            id = ProductViewIds.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (swipeRefresh != null) {
                                id = ProductViewIds.toolbar;
                                ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // coordinator fills both the rootView and coordinator slots,
                                    // so getRoot and the coordinator field return the same view.
                                    return new ProductScreenBinding(
                                            coordinator,
                                            coordinator,
                                            toolbarLayout,
                                            productHeader,
                                            recyclerView,
                                            nestedScrollView,
                                            skeletonLoader,
                                            swipeRefresh,
                                            toolbar
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the header and list found but the nested scroll view missing, id equals
        // ProductViewIds.nestedScrollView, so its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductScreenBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false means addView is never called and the root gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ProductScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here only supplies layout params. When attachToParent is true, parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(ProductLayoutIds.productScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
