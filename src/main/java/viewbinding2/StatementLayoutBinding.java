/*
 * Binds the statement_layout layout, a CoordinatorLayout whose descendants include a header, two
 * icon accordions, a skeleton loader, a page description include, a scroll view and a toolbar.
 * inflate and inflateInto both build the tree unattached and end in bind. bind resolves the
 * children by id in a fixed order and binds the summary include through
 * PageDescriptionViewBinding. It throws, naming the first id it cannot find. The root is exposed
 * twice, as root and as coordinatorLayout.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.accordion.IconAccordionView;
import ge.bog.designsystem.components.header.statementheader.StatementHeaderView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatementLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * This is the same object as root: bind assigns the cast root view to both fields, so no
     * lookup can fail for it.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final IconAccordionView accordion;

    @NonNull
    public final StatementHeaderView headerView;

    @NonNull
    public final IconAccordionView secondAccordion;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final PageDescriptionViewBinding summaryBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ToolbarView toolbar;

    private StatementLayoutBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull IconAccordionView accordion,
                                   @NonNull StatementHeaderView headerView,
                                   @NonNull IconAccordionView secondAccordion,
                                   @NonNull SkeletonLoaderView skeletonLoader,
                                   @NonNull PageDescriptionViewBinding summaryBinding,
                                   @NonNull NestedScrollView scrollView,
                                   @NonNull ToolbarView toolbar) {
        this.root = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.accordion = accordion;
        this.headerView = headerView;
        this.secondAccordion = secondAccordion;
        this.skeletonLoader = skeletonLoader;
        this.summaryBinding = summaryBinding;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given parent-derived layout
        // params.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static StatementLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; attaching afterwards
        // needs a non-null parent.
        View rootView = inflater.inflate(R.layout.statement_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static StatementLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException rather than with the missing-view message.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = R.id.accordion;
            IconAccordionView accordion = ViewBindings.findChildViewById(rootView, id);
            if (accordion == null) break missingId;

            id = R.id.header_view;
            StatementHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;

            id = R.id.second_accordion;
            IconAccordionView secondAccordion = ViewBindings.findChildViewById(rootView, id);
            if (secondAccordion == null) break missingId;

            id = R.id.skeleton_loader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) break missingId;

            // The summary include is found as a plain View and bound at once, so its own required
            // children are checked by PageDescriptionViewBinding.bind before scroll_view and
            // toolbar are looked up.
            id = R.id.summary;
            View summaryBinding = ViewBindings.findChildViewById(rootView, id);
            if (summaryBinding == null) break missingId;
            PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(summaryBinding);

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            return new StatementLayoutBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    contentLayout, accordion, headerView, secondAccordion, skeletonLoader, binding,
                    scrollView, toolbar);
        }
        // For example, if everything up to skeleton_loader is found but summary is not, id still
        // holds R.id.summary and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
