/*
 * Binds the swipe-to-refresh screen. Five included dashboard sections become
 * DashboardSectionBinding fields, one included block becomes a PageDescriptionViewBinding, and
 * four plain views are kept as typed fields. bind walks the ids in a fixed order, sections first
 * and toolbar last, and throws with the resource name of the first id not found. The inflate
 * methods inflate the swipe-refresh layout and always finish in bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;
import res.LayoutIds;
import res.ViewIds;

/**
 * View binding for the swipe-to-refresh layout with its five included
 * dashboard sections.
 */
public final class SwipeRefreshBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout: the view bind received, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    /**
     * Each item field wraps one included section, so that section's children are reached through
     * its binding rather than directly.
     */
    public final DashboardSectionBinding itemFifth;

    public final DashboardSectionBinding itemFirst;

    public final DashboardSectionBinding itemFourth;

    public final DashboardSectionBinding itemSecond;

    public final DashboardSectionBinding itemThird;

    public final PageDescriptionViewBinding contentBinding;

    public final NestedScrollView scrollView;

    public final SkeletonLoaderView skeletonLoader;

    public final SwipeRefreshLayout swipeRefresh;

    public final ToolbarView toolbar;

    /**
     * Takes the sections in first-to-fifth order, as bind finds them. Only bind calls it.
     */
    private SwipeRefreshBinding(CoordinatorLayout root, DashboardSectionBinding itemFirst,
            DashboardSectionBinding itemSecond, DashboardSectionBinding itemThird,
            DashboardSectionBinding itemFourth, DashboardSectionBinding itemFifth,
            PageDescriptionViewBinding contentBinding, NestedScrollView scrollView,
            SkeletonLoaderView skeletonLoader, SwipeRefreshLayout swipeRefresh, ToolbarView toolbar) {
        this.root = root;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
        this.skeletonLoader = skeletonLoader;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public static SwipeRefreshBinding bind(View view) {
        // The five sections are looked up first to fifth, and i always names the lookup in
        // progress. If the third section is missing, the exception reports ViewIds.itemThird, and
        // sections four and five are never searched.
        int i = ViewIds.itemFirst;
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (firstView != null) {
            // Each section is wrapped right after it is found. An exception from
            // DashboardSectionBinding.bind is not caught here and stops the method before later
            // ids are checked.
            DashboardSectionBinding itemFirst = DashboardSectionBinding.bind(firstView);
            i = ViewIds.itemSecond;
            View secondView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (secondView != null) {
                DashboardSectionBinding itemSecond = DashboardSectionBinding.bind(secondView);
                i = ViewIds.itemThird;
                View thirdView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (thirdView != null) {
                    DashboardSectionBinding itemThird = DashboardSectionBinding.bind(thirdView);
                    i = ViewIds.itemFourth;
                    View fourthView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (fourthView != null) {
                        DashboardSectionBinding itemFourth = DashboardSectionBinding.bind(fourthView);
                        i = ViewIds.itemFifth;
                        View fifthView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (fifthView != null) {
                            DashboardSectionBinding itemFifth = DashboardSectionBinding.bind(fifthView);
                            i = ViewIds.pageDescription;
                            // The page-description block is found as a plain View and wrapped by
                            // its own bind, the same way as the sections.
                            View contentView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (contentView != null) {
                                PageDescriptionViewBinding contentBinding = PageDescriptionViewBinding.bind(contentView);
                                i = ViewIds.scrollView;
                                NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    i = ViewIds.skeletonLoader;
                                    SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (skeletonLoader != null) {
                                        i = ViewIds.swipeRefresh;
                                        // The swipe layout is found among the root's descendants;
                                        // the root itself is the CoordinatorLayout.
                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (swipeRefresh != null) {
                                            i = ViewIds.toolbar;
                                            ToolbarView toolbar = (ToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (toolbar != null) {
                                                // The root view is cast to CoordinatorLayout after
                                                // all lookups, so a root of any other type throws a
                                                // ClassCastException here.
                                                return new SwipeRefreshBinding((CoordinatorLayout) view, itemFirst, itemSecond,
                                                        itemThird, itemFourth, itemFifth, contentBinding, scrollView,
                                                        skeletonLoader, swipeRefresh, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the fixed prefix and the resource name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static SwipeRefreshBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the caller receives a detached root.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static SwipeRefreshBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Passes the parent only for layout params and never attaches during inflation. addView
        // attaches on request and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.swipeRefreshScreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the view that bind received.
        return this.root;
    }
}
