/*
 * Binds the filter screen layout, rooted in a CoordinatorLayout, to twelve named children: app
 * bar, toolbar, footer button, scroll view, skeleton loader, three empty widgets, three lists and
 * an included page description that gets its own binding. Either inflate overload creates the view
 * tree and passes it to bind. bind looks up each child in a fixed order, stops at the first one
 * that is absent and reports its resource name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import ms.LayoutIds;
import ms.ViewIds;
import app.ui.shimmer.PageDescriptionViewBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EmptyWidget emptyWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FixedButtonView footerButton;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view, and its own fields
     * give access to the views inside the page description.
     */
    @NonNull
    public final PageDescriptionViewBinding descriptionBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EmptyWidget emptyWidget2;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final SkeletonLoaderView skeletonLoaderView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final EmptyWidget emptyWidget3;

    @NonNull
    public final RecyclerView recyclerView3;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
     * ever null.
     */
    private FilterActivityBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull AppBarLayout appBar, @NonNull EmptyWidget emptyWidget,
                               @NonNull RecyclerView recyclerView,
                               @NonNull FixedButtonView footerButton,
                               @NonNull PageDescriptionViewBinding descriptionBinding,
                               @NonNull NestedScrollView scrollView,
                               @NonNull EmptyWidget emptyWidget2, @NonNull RecyclerView recyclerView2,
                               @NonNull SkeletonLoaderView skeletonLoaderView,
                               @NonNull ToolbarView toolbar, @NonNull EmptyWidget emptyWidget3,
                               @NonNull RecyclerView recyclerView3) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyWidget = emptyWidget;
        this.recyclerView = recyclerView;
        this.footerButton = footerButton;
        this.descriptionBinding = descriptionBinding;
        this.scrollView = scrollView;
        this.emptyWidget2 = emptyWidget2;
        this.recyclerView2 = recyclerView2;
        this.skeletonLoaderView = skeletonLoaderView;
        this.toolbar = toolbar;
        this.emptyWidget3 = emptyWidget3;
        this.recyclerView3 = recyclerView3;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root comes back
        // detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always given to the inflater, because with true it would return the parent
        // instead of the inflated root and bind would search the wrong view. Attaching happens by
        // hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.filter_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out to the throw below with id still holding that lookup's id.
        // Only a run where all twelve lookups succeed reaches the return inside.
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.emptyWidget;
            EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.footerButton;
            FixedButtonView footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            // The page description is found as a plain View first, because its typed access comes
            // from wrapping it in PageDescriptionViewBinding below.
            id = ViewIds.pageDescription;
            View descriptionBinding = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBinding == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so any exception it throws is
            // raised ahead of a missing view that comes later in this sequence.
            PageDescriptionViewBinding binding_descriptionBinding = PageDescriptionViewBinding.bind(descriptionBinding);

            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.emptyWidget2;
            EmptyWidget emptyWidget2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget2 == null) {
                break missingId;
            }

            id = ViewIds.recyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = ViewIds.skeletonLoaderView;
            SkeletonLoaderView skeletonLoaderView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoaderView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.emptyWidget3;
            EmptyWidget emptyWidget3 = ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget3 == null) {
                break missingId;
            }

            id = ViewIds.recyclerView3;
            RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, otherwise this cast throws after all lookups
            // have passed.
            return new FilterActivityBinding((CoordinatorLayout) rootView, appBar, emptyWidget, recyclerView,
                    footerButton, binding_descriptionBinding, scrollView, emptyWidget2, recyclerView2,
                    skeletonLoaderView, toolbar, emptyWidget3, recyclerView3);
        }
        // For example, if every view through recyclerView2 is found but skeletonLoaderView is not,
        // id still equals ViewIds.skeletonLoaderView here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
