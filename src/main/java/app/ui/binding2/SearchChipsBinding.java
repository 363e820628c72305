/*
 * Binds the searchable chips screen. bind resolves fourteen child entries by id and stores them in
 * final fields; two of them are included layouts wrapped in TabBarBinding and
 * PageDescriptionViewBinding. The lookups run in a fixed order and stop at the first absent view,
 * which the exception reports by resource name. inflate and inflateWithParent inflate the
 * searchable chips layout and always return through bind, so every returned binding has passed the
 * same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;
import res.LayoutIds;
import res.ViewIds;

/**
 * View binding for the searchable chips layout, including the included
 * tab bar and page description bindings.
 */
public final class SearchChipsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout: the view bind received, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    public final RecyclerView recyclerView;

    public final Button button;

    public final Chip chip;

    public final Chip chipSecond;

    public final Chip chipThird;

    public final ChipGroup chipGroup;

    public final EmptyWidget emptyWidget;

    public final LayerView layer;

    public final LinearLayout container;

    public final PageDescriptionViewBinding contentBinding;

    public final SearchView searchView;

    public final SkeletonLoaderView skeletonLoader;

    /**
     * Binding of the included tab bar, created from the view found under ViewIds.tabBar.
     */
    public final TabBarBinding tabBar;

    public final ToolbarView toolbar;

    /**
     * Takes views in the order bind finds them, which differs from the field declaration order.
     * Only bind calls it.
     */
    private SearchChipsBinding(CoordinatorLayout root, ChipGroup chipGroup, EmptyWidget emptyWidget, Button button,
            Chip chip, LinearLayout container, LayerView layer, TabBarBinding tabBar,
            PageDescriptionViewBinding contentBinding, Chip chipSecond, Chip chipThird, RecyclerView recyclerView,
            SearchView searchView, SkeletonLoaderView skeletonLoader, ToolbarView toolbar) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.emptyWidget = emptyWidget;
        this.button = button;
        this.chip = chip;
        this.container = container;
        this.layer = layer;
        this.tabBar = tabBar;
        this.contentBinding = contentBinding;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.skeletonLoader = skeletonLoader;
        this.toolbar = toolbar;
    }

    public static SearchChipsBinding bind(View view) {
        // i holds the id being looked up, and when a check fails the throw reads it. For example,
        // with the chip group present and the empty widget absent, the message names the empty
        // widget id's resource.
        int i = ViewIds.chipGroup;
        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (chipGroup != null) {
            i = ViewIds.emptyWidget;
            EmptyWidget emptyWidget = (EmptyWidget) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (emptyWidget != null) {
                i = ViewIds.button;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = ViewIds.chip;
                    Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (chip != null) {
                        // The container field is looked up under ViewIds.chipsContainer, so that
                        // is the name reported when it is missing.
                        i = ViewIds.chipsContainer;
                        LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (container != null) {
                            i = ViewIds.layer;
                            LayerView layer = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (layer != null) {
                                i = ViewIds.tabBar;
                                // Included layouts are found as plain Views and then wrapped by
                                // their own bind. Exceptions from those inner binds leave this
                                // method uncaught, and i keeps the include's id until the next
                                // lookup.
                                View tabBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (tabBarView != null) {
                                    TabBarBinding tabBar = TabBarBinding.bind(tabBarView);
                                    i = ViewIds.pageDescription;
                                    View contentView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (contentView != null) {
                                        PageDescriptionViewBinding contentBinding = PageDescriptionViewBinding.bind(contentView);
                                        // chip, chipSecond and chipThird are three separate ids
                                        // checked one by one, so each missing chip is reported on
                                        // its own.
                                        i = ViewIds.chipSecond;
                                        Chip chipSecond = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (chipSecond != null) {
                                            i = ViewIds.chipThird;
                                            Chip chipThird = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (chipThird != null) {
                                                i = ViewIds.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (recyclerView != null) {
                                                    i = ViewIds.searchView;
                                                    SearchView searchView = (SearchView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (searchView != null) {
                                                        i = ViewIds.skeletonLoader;
                                                        SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (skeletonLoader != null) {
                                                            i = ViewIds.toolbar;
                                                            ToolbarView toolbar = (ToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (toolbar != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. The root is cast, so a root of another
                                                                // type throws a ClassCastException here.
                                                                return new SearchChipsBinding((CoordinatorLayout) view, chipGroup,
                                                                        emptyWidget, button, chip, container, layer, tabBar,
                                                                        contentBinding, chipSecond, chipThird, recyclerView, searchView,
                                                                        skeletonLoader, toolbar);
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
                    }
                }
            }
        }
        // Thrown as a NullPointerException, with the resource name of the first missing view
        // appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static SearchChipsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static SearchChipsBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, the explicit addView does
        // it, and that needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.searchChips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the view that bind was called with.
        return this.root;
    }
}
