/*
 * Binding for a pull-to-refresh layout whose root is a SwipeRefreshLayout holding two lists, two
 * headers and two loaders. bind resolves six children in order, wrapping each header include in
 * its own PageDescriptionViewBinding. It fails with NullPointerException at the first id not
 * found. The root is cast once for the root field and again for refreshLayout, so both fields
 * refer to the same view.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pagesres.LayoutIds;
import pagesres.ViewIds;

import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final PageDescriptionViewBinding topHeader;
    @NonNull
    public final PageDescriptionViewBinding bottomHeader;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final SkeletonLoaderView firstLoader;
    @NonNull
    public final SkeletonLoaderView secondLoader;
    /**
     * Not looked up by id: it is the root view itself, the same object getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshableListBinding(
            @NonNull SwipeRefreshLayout root,
            @NonNull RecyclerView list,
            @NonNull PageDescriptionViewBinding topHeader,
            @NonNull PageDescriptionViewBinding bottomHeader,
            @NonNull RecyclerView secondList,
            @NonNull SkeletonLoaderView firstLoader,
            @NonNull SkeletonLoaderView secondLoader,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.list = list;
        this.topHeader = topHeader;
        this.bottomHeader = bottomHeader;
        this.secondList = secondList;
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here, so callers must state the parent and the
     * attachment explicitly.
     */
    @NonNull
    public static RefreshableListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the SwipeRefreshLayout root that bind
        // expects.
        View root = inflater.inflate(LayoutIds.refreshable_list_layout, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // id is assigned before each lookup, so a break leaves it naming the view that was not
            // found.
            id = ViewIds.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.topHeader;
            View topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }
            // Both headers use the same binding class; each is bound from its own include view,
            // found under its own id.
            PageDescriptionViewBinding topHeaderBinding = PageDescriptionViewBinding.bind(topHeader);

            id = ViewIds.bottomHeader;
            View bottomHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeader == null) {
                break missingId;
            }
            // Built only after the bottom header's view has been confirmed present.
            PageDescriptionViewBinding bottomHeaderBinding = PageDescriptionViewBinding.bind(bottomHeader);

            id = ViewIds.secondList;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = ViewIds.firstLoader;
            SkeletonLoaderView firstLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (firstLoader == null) {
                break missingId;
            }

            id = ViewIds.secondLoader;
            SkeletonLoaderView secondLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (secondLoader == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout throws ClassCastException here, after all
            // lookups have passed.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new RefreshableListBinding(
                    (SwipeRefreshLayout) rootView,
                    list,
                    topHeaderBinding,
                    bottomHeaderBinding,
                    secondList,
                    firstLoader,
                    secondLoader,
                    refreshLayout
            );
        }
        // For example, a layout lacking secondLoader passes the first five lookups and reports
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
