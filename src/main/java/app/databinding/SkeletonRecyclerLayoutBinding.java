/*
 * Binds a CoordinatorLayout-rooted screen combining a toolbar, a SwipeRefreshLayout, a
 * RecyclerView, a skeleton loader and an included page-description sub-layout. The root is cast up
 * front and kept as both rootView and coordinatorRoot. bind then walks five IDs in a fixed order,
 * include, recycler, skeleton loader, refresh layout, toolbar, and the first one missing aborts
 * with a NullPointerException naming that resource. inflate(inflater) is shorthand for a detached
 * tree.
 */
package app.databinding;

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

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import resources.Ids;
import resources.LayoutResources;

public final class SkeletonRecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView; exposed publicly under its own name.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarView toolbar;

    private SkeletonRecyclerLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull PageDescriptionViewBinding includedLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SkeletonLoaderView skeletonLoader,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.coordinatorRoot = coordinatorRoot;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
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
    public static SkeletonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonRecyclerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach; the manual addView below does it instead, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.skeletonRecyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonRecyclerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Cast before the lookups, so a root of the wrong type throws ClassCastException before
        // any child is checked.
        CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

        // Each step writes id first, so a break leaves the offending ID: e.g. with include,
        // recycler and skeleton loader present but no refresh layout, the message names
        // Ids.refreshLayout and the toolbar is never looked up.
        missingId: {
            id = Ids.includedLayout;
            View include1 = ViewBindings.findChildViewById(rootView, id);
            if (include1 == null) {
                break missingId;
            }
            // The nested binding resolves the include's own children; an exception from it
            // propagates directly instead of via the missingId message.
            PageDescriptionViewBinding includedLayout = PageDescriptionViewBinding.bind(include1);

            id = Ids.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Ids.skeletonLoader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = Ids.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = Ids.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new SkeletonRecyclerLayoutBinding(coordinatorRoot, coordinatorRoot, includedLayout, recyclerView, skeletonLoader, refreshLayout, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
