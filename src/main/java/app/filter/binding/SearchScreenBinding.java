/*
 * Exposes the views of the search_screen layout together with its CoordinatorLayout root, which
 * also appears as the public coordinatorLayout field. inflate builds the tree and passes the root
 * to bind. bind resolves twelve children by id in declaration order and casts the root midway
 * through that sequence. On the first absent id it throws a NullPointerException naming it;
 * otherwise all thirteen public fields are final and non-null.
 */
package app.filter.binding;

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

import filter.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * Same object as coordinatorLayout; bind sets both from the one cast root.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FixedButtonView fixedButton;

    @NonNull
    public final PageDescriptionView pageDescription;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final BadgeRelativeLayout badgeLayout;

    @NonNull
    public final EmptyWidget emptyWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Three parameters share the Button type, so their order must match the return statement in
     * bind; a swap would still compile and mix up the buttons.
     */
    private SearchScreenBinding(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final FixedButtonView fixedButton,
            @NonNull final PageDescriptionView pageDescription,
            @NonNull final Button firstButton,
            @NonNull final Button secondButton,
            @NonNull final Button thirdButton,
            @NonNull final BadgeRelativeLayout badgeLayout,
            @NonNull final EmptyWidget emptyWidget,
            @NonNull final RecyclerView recyclerView,
            @NonNull final SearchView searchView,
            @NonNull final SkeletonLoaderView skeletonLoader,
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final SwipeRefreshLayout swipeRefresh,
            @NonNull final ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.fixedButton = fixedButton;
        this.pageDescription = pageDescription;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.badgeLayout = badgeLayout;
        this.emptyWidget = emptyWidget;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.skeletonLoader = skeletonLoader;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, this returns the CoordinatorLayout root rather than parent;
        // attaching is left to the next step, which needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.search_screen, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        int id;
        // If, for example, emptyWidget is absent, the seventh lookup breaks out with id equal to
        // R.id.emptyWidget, and none of the later lookups run.
        missingId: {
            // fixedButton is found under R.id.searchFixedButton; the field names and ids differ in
            // several places below, so check the id, not the field name, when editing the layout.
            id = R.id.searchFixedButton;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = R.id.pageDescription;
            PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // thirdButton is resolved from R.id.actionButton rather than an id named after the
            // field; if the view under that id in this layout is not a Button, the assignment
            // throws ClassCastException.
            id = R.id.actionButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.badgeLayout;
            BadgeRelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.emptyWidget;
            EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // This layout's skeleton loader uses R.id.listSkeletonLoader, distinct from the
            // formSkeletonLoader id in the form layout.
            id = R.id.listSkeletonLoader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            // If rootView is not a CoordinatorLayout, this cast throws ClassCastException after
            // the first ten lookups succeed but before swipeRefresh and toolbar are looked up.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new SearchScreenBinding((CoordinatorLayout) rootView, fixedButton,
                    pageDescription, firstButton, secondButton, thirdButton, badgeLayout,
                    emptyWidget, recyclerView, searchView, skeletonLoader, coordinatorLayout,
                    swipeRefresh, toolbar);
        }
        // Converting the id to its resource name makes the message readable instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
