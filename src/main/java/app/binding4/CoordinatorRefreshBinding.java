/*
 * Binds the coordinator_refresh layout, whose root is a CoordinatorLayout, to typed fields: a
 * toolbar, a refresh layout, a list, text views, a function-button group, a skeleton loader and an
 * included page-description section. inflate creates the view tree and hands it to bind. bind
 * walks a fixed list of ids and stops at the first one it cannot find, throwing with that id's
 * resource name; otherwise it calls the private constructor with every view. The root appears
 * twice, as the private root returned by getRoot and as the public coordinatorLayout field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.FunctionButtonsGroup;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resourceids.R;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class CoordinatorRefreshBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Same object as root; bind assigns both from the view it is given, so this field needs no
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FunctionButtonsGroup functionButtons;

    @NonNull
    public final Guideline guideline;

    /**
     * A nested binding over the included loading_view subtree rather than a single view.
     */
    @NonNull
    public final PageDescriptionViewBinding loadingBinding;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarView toolbar;

    private CoordinatorRefreshBinding(@NonNull CoordinatorLayout root,
            @NonNull AppCompatTextView titleText, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RecyclerView recyclerView, @NonNull FunctionButtonsGroup functionButtons,
            @NonNull Guideline guideline, @NonNull PageDescriptionViewBinding loadingBinding,
            @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView balanceText, @NonNull AppCompatTextView footerText,
            @NonNull SkeletonLoaderView skeletonLoader, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ToolbarView toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.functionButtons = functionButtons;
        this.guideline = guideline;
        this.loadingBinding = loadingBinding;
        this.headerText = headerText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.footerText = footerText;
        this.skeletonLoader = skeletonLoader;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoordinatorRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params because attachToRoot is false; the view
        // is added by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.coordinator_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorRefreshBinding bind(@NonNull View view) {
        int id;
        AppCompatTextView titleText;
        CoordinatorLayout coordinatorLayout;
        RecyclerView recyclerView;
        FunctionButtonsGroup functionButtons;
        Guideline guideline;
        PageDescriptionViewBinding loadingBinding;
        View loadingBindingView;
        AppCompatTextView headerText;
        AppCompatTextView amountText;
        AppCompatTextView balanceText;
        AppCompatTextView footerText;
        SkeletonLoaderView skeletonLoader;
        SwipeRefreshLayout refreshLayout;
        ToolbarView toolbar;
        // Each lookup writes its id into id before checking the result, so breaking out of this
        // block leaves id naming the first view that was not found. For example, if recycler_view
        // is absent, the break happens with id equal to R.id.recycler_view and the exception
        // reports that name, even if later views are missing too.
        missingId: {
            // titleText is taken from the view whose id is subtitle_text.
            id = R.id.subtitle_text;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // No lookup is done for this field: the root itself is cast, and a root of another
            // type throws ClassCastException here rather than the missing-view exception.
            coordinatorLayout = (CoordinatorLayout) view;

            id = R.id.recycler_view;
            recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.function_buttons;
            functionButtons = ViewBindings.findChildViewById(view, id);
            if (functionButtons == null) {
                break missingId;
            }

            id = R.id.guideline;
            guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The include's root is first found as a plain View, so a missing include takes the
            // same break path as any other view.
            loadingBindingView = ViewBindings.findChildViewById(view, id);
            if (loadingBindingView == null) {
                break missingId;
            }
            // Reached only once loadingBindingView is non-null; anything
            // PageDescriptionViewBinding.bind throws leaves this method directly, not through the
            // missingId branch.
            loadingBinding = PageDescriptionViewBinding.bind(loadingBindingView);

            id = R.id.header_text;
            headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            // amountText is filled from caption_text, and footerText below is filled from
            // amount_text, so field names and ids do not line up one to one.
            id = R.id.caption_text;
            amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.balance_text;
            balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.skeleton_loader;
            skeletonLoader = ViewBindings.findChildViewById(view, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every argument is non-null, as
            // the constructor's annotations require.
            return new CoordinatorRefreshBinding((CoordinatorLayout) view, titleText, coordinatorLayout,
                    recyclerView, functionButtons, guideline, loadingBinding, headerText, amountText,
                    balanceText, footerText, skeletonLoader, refreshLayout, toolbar);
        }
        // Runs only after a break, when id holds the missing view's id; getResourceName turns that
        // int into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
