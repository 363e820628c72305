/*
 * Wraps the page-state screen's views in final fields. bind finds five child views by id and
 * treats the root itself as the coordinator. The binding is constructed only after all five
 * lookups succeed; otherwise the exception names the first missing id. inflate and
 * inflateWithParent inflate the page-state layout and hand its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import res.LayoutIds;
import res.ViewIds;

/**
 * View binding for the page state layout; the root coordinator is also
 * exposed as {@link #coordinator}.
 */
public final class PageStateBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout root;

    public final AppBarLayout appBar;

    /**
     * Same object as root, because bind passes the cast root view for both.
     */
    public final CoordinatorLayout coordinator;

    public final InlineFeedback2 feedback;

    public final PageState pageState;

    public final FixedButtonView actionButton;

    public final ToolbarView toolbar;

    private PageStateBinding(CoordinatorLayout root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
            InlineFeedback2 inlineFeedback2, PageState pageState, FixedButtonView fixedButtonView,
            ToolbarView toolbarView) {
        this.root = root;
        this.appBar = appBarLayout;
        this.coordinator = coordinatorLayout;
        this.feedback = inlineFeedback2;
        this.pageState = pageState;
        this.actionButton = fixedButtonView;
        this.toolbar = toolbarView;
    }

    public static PageStateBinding bind(View view) {
        // i holds the id of the lookup in progress, and the final throw reads it.
        int i = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            // The root is cast rather than looked up, so it never triggers the missing-view
            // exception. A root that is not a CoordinatorLayout fails here with a
            // ClassCastException instead, after the app bar was found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = ViewIds.feedback;
            InlineFeedback2 inlineFeedback2 = (InlineFeedback2) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (inlineFeedback2 != null) {
                i = ViewIds.pageState;
                PageState pageState = (PageState) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (pageState != null) {
                    // The button's field is actionButton but its id is pageStateButton, so a
                    // missing button is reported under that id's resource name.
                    i = ViewIds.pageStateButton;
                    FixedButtonView fixedButtonView = (FixedButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (fixedButtonView != null) {
                        i = ViewIds.toolbar;
                        ToolbarView toolbarView = (ToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (toolbarView != null) {
                            // root and coordinator receive the same cast view.
                            return new PageStateBinding(coordinatorLayout, appBarLayout, coordinatorLayout, inlineFeedback2,
                                    pageState, fixedButtonView, toolbarView);
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup returned null. For example, a missing page state
        // leaves i at ViewIds.pageState.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static PageStateBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static PageStateBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates without attaching and attaches with addView only on request. A null viewGroup
        // with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(LayoutIds.pageStateScreen, viewGroup, false);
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
