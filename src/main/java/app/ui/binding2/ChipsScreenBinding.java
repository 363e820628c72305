/*
 * Collects the chips screen's sixteen child views into final fields for screen code; one of them
 * is an included page-description block with its own binding. bind looks them up in a fixed order,
 * starting with the top layer and ending with the toolbar, and constructs the binding only once
 * all are present. Otherwise it throws with the resource name of the first one missing. The
 * inflate methods inflate the chips screen layout and always finish through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.chipsbadge.ChipsBadgeView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;
import res.LayoutIds;
import res.ViewIds;

/**
 * View binding for the chips screen layout; {@code bind} looks up every
 * required child view and fails with the missing view's resource name.
 */
public final class ChipsScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout: the same object bind received, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    public final ChipsBadgeView chipsBadge;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView captionText;

    public final RecyclerView recyclerBottom;

    public final RecyclerView recyclerTop;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Binding of the included page-description view rather than a view itself. Its own bind
     * resolves that block's children.
     */
    public final PageDescriptionViewBinding contentBinding;

    public final FixedButtonView actionButton;

    public final LayerView layerBottom;

    public final LayerView layerSide;

    public final LayerView layerTop;

    public final LinearLayout container;

    public final NestedScrollView scrollView;

    public final SkeletonLoaderView skeletonLoader;

    public final ToolbarView toolbar;

    /**
     * Takes views in the order bind finds them, which differs from the field declaration order.
     * Only bind calls it.
     */
    private ChipsScreenBinding(CoordinatorLayout root, LayerView layerTop, RecyclerView recyclerTop,
            ChipsBadgeView chipsBadge, LayerView layerBottom, RecyclerView recyclerBottom,
            LayerView layerSide, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView captionText, AppCompatImageView iconImage,
            PageDescriptionViewBinding contentBinding, FixedButtonView actionButton,
            LinearLayout container, NestedScrollView scrollView, SkeletonLoaderView skeletonLoader,
            ToolbarView toolbar) {
        this.root = root;
        this.layerTop = layerTop;
        this.recyclerTop = recyclerTop;
        this.chipsBadge = chipsBadge;
        this.layerBottom = layerBottom;
        this.recyclerBottom = recyclerBottom;
        this.layerSide = layerSide;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.contentBinding = contentBinding;
        this.actionButton = actionButton;
        this.container = container;
        this.scrollView = scrollView;
        this.skeletonLoader = skeletonLoader;
        this.toolbar = toolbar;
    }

    public static ChipsScreenBinding bind(View view) {
        // i tracks the id currently being looked up and is overwritten just before each lookup, so
        // the final throw reports whichever view was missing first. If the top layer and the top
        // recycler are both absent, only the layer is named, because the search stops there.
        int i = ViewIds.layerTop;
        LayerView layerTop = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (layerTop != null) {
            i = ViewIds.recyclerTop;
            RecyclerView recyclerTop = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (recyclerTop != null) {
                i = ViewIds.chipsBadge;
                ChipsBadgeView chipsBadge = (ChipsBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (chipsBadge != null) {
                    i = ViewIds.layerBottom;
                    LayerView layerBottom = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (layerBottom != null) {
                        i = ViewIds.recyclerBottom;
                        RecyclerView recyclerBottom = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (recyclerBottom != null) {
                            i = ViewIds.layerSide;
                            LayerView layerSide = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (layerSide != null) {
                                i = ViewIds.titleText;
                                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (titleText != null) {
                                    i = ViewIds.subtitleText;
                                    AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (subtitleText != null) {
                                        i = ViewIds.captionText;
                                        AppCompatTextView captionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (captionText != null) {
                                            i = ViewIds.iconImage;
                                            AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (iconImage != null) {
                                                i = ViewIds.pageDescription;
                                                // The included block is found as a plain View and
                                                // wrapped by PageDescriptionViewBinding.bind. Any
                                                // exception that the inner bind throws passes out of
                                                // this method unchanged, since nothing here catches
                                                // it.
                                                View contentView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (contentView != null) {
                                                    PageDescriptionViewBinding contentBinding = PageDescriptionViewBinding.bind(contentView);
                                                    // i is updated only after the inner bind, so a later
                                                    // missing view is still reported under this layout's
                                                    // own ids.
                                                    i = ViewIds.actionButton;
                                                    FixedButtonView actionButton = (FixedButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (actionButton != null) {
                                                        i = ViewIds.container;
                                                        LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (container != null) {
                                                            i = ViewIds.scrollView;
                                                            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (scrollView != null) {
                                                                i = ViewIds.skeletonLoader;
                                                                SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (skeletonLoader != null) {
                                                                    i = ViewIds.toolbar;
                                                                    ToolbarView toolbar = (ToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (toolbar != null) {
                                                                        // All sixteen lookups succeeded. The root view
                                                                        // itself is cast rather than looked up, so a root of
                                                                        // another type fails here with a ClassCastException.
                                                                        return new ChipsScreenBinding((CoordinatorLayout) view,
                                                                                layerTop, recyclerTop, chipsBadge, layerBottom,
                                                                                recyclerBottom, layerSide, titleText,
                                                                                subtitleText, captionText, iconImage,
                                                                                contentBinding, actionButton, container, scrollView,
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
            }
        }
        // getResourceName resolves the id in i through the view's resources, and the message ends
        // with that name. For example, a missing toolbar yields a message naming the toolbar id's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static ChipsScreenBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root is detached and the caller adds it
        // wherever it needs.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ChipsScreenBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Attach is always false here; passing the parent lets the inflater give the root layout
        // params for it. The explicit addView below attaches only on request, so viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.chipsScreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same object that was passed to bind, so getRoot and the view given to bind
        // are identical.
        return this.root;
    }
}
