/*
 * Binds the details screen layout to thirteen public fields plus its CoordinatorLayout root. The
 * fields cover an app bar, a toolbar, a scroll view, content and footer layouts, a Group, a
 * Barrier, feedback, a page state, a fixed button and a layer view. A one-argument inflate
 * forwards to the three-argument form with no parent, and that form inflates the layout and passes
 * its root to bind. bind resolves the children one by one in a fixed order and takes
 * coordinatorLayout from the root itself. It throws a NullPointerException naming the first
 * missing id.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Group and Barrier are constraint helpers, but they are found by id like any other child; if
     * either is absent from the layout, bind fails.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Barrier barrier;

    /**
     * This is the same object that getRoot() returns, exposed under its own field name; it comes
     * from casting the root, not from a child lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final InlineFeedback2 feedback;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final PageState pageState;

    @NonNull
    public final FixedButtonView fixedButton;

    @NonNull
    public final LayerView layerView;

    @NonNull
    public final ToolbarView toolbar;

    private DetailsScreenBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull FrameLayout frameLayout, @NonNull NestedScrollView scrollView,
                                 @NonNull Group group, @NonNull LinearLayout contentLayout,
                                 @NonNull AppBarLayout appBar, @NonNull Barrier barrier,
                                 @NonNull CoordinatorLayout coordinatorLayout, @NonNull InlineFeedback2 feedback,
                                 @NonNull LinearLayout footerLayout, @NonNull PageState pageState,
                                 @NonNull FixedButtonView fixedButton, @NonNull LayerView layerView,
                                 @NonNull ToolbarView toolbar) {
        this.root = rootView;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.group = group;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.barrier = barrier;
        this.coordinatorLayout = coordinatorLayout;
        this.feedback = feedback;
        this.footerLayout = footerLayout;
        this.pageState = pageState;
        this.fixedButton = fixedButton;
        this.layerView = layerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * For a view that has no parent yet: no layout params come from a parent, and nothing is
     * attached.
     */
    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated detached so that the CoordinatorLayout root, not parent, reaches bind.
        View root = inflater.inflate(LayoutIds.details_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = IdResources.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The field is called group, but it is resolved from the content_group id; renaming
            // the id in the layout means changing this line.
            id = IdResources.content_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = IdResources.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdResources.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = IdResources.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The root is cast here instead of being searched for, because findChildViewById only
            // looks among the root's descendants. A root that is not a CoordinatorLayout fails
            // here with ClassCastException even after the six earlier lookups have passed.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = IdResources.feedback;
            InlineFeedback2 feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = IdResources.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = IdResources.page_state;
            PageState pageState = ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            // fixedButton is found through the action_button id, so the field name and the layout
            // entry differ.
            id = IdResources.action_button;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = IdResources.layer_view;
            LayerView layerView = ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Both rootView casts give the same object, so root and coordinatorLayout always refer
            // to one view.
            return new DetailsScreenBinding((CoordinatorLayout) rootView, frameLayout, scrollView, group,
                    contentLayout, appBar, barrier, coordinatorLayout, feedback, footerLayout, pageState,
                    fixedButton, layerView, toolbar);
        }
        // Example: if toolbar is the only missing view, the eleven lookups before it pass and id
        // still holds IdResources.toolbar when the block exits, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
