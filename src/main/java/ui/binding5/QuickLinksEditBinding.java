/*
 * Binds the quick-links edit screen to typed references for its toolbar, scroll area, loader,
 * empty state, description, action button and two nested sections. inflate creates the layout from
 * the TitleId.value resource and then calls bind, and bind can also be used on a view tree
 * inflated elsewhere. bind checks ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The header and footer views are each passed to
 * ContactBinding.bind, which applies the same checks to their own children. A fully returned
 * binding therefore has every field non-null.
 */
package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.resources.ids3.TitleId;
import app.resources.ids3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickLinksEditBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * A nested binding, not a view; its root is the header's LayerView, reached through
     * headerSection.getRoot().
     */
    public final ContactBinding headerSection;

    public final ContactBinding footerSection;

    public final EmptyWidget emptyState;

    public final PageDescriptionView pageDescription;

    /**
     * The same object as rootView; it is not looked up by id.
     */
    public final CoordinatorLayout coordinator;

    public final NestedScrollView scrollView;

    public final SkeletonLoaderView skeletonLoader;

    public final Button actionButton;

    public final ToolbarView toolbar;

    private QuickLinksEditBinding(CoordinatorLayout rootView, ContactBinding headerSection,
            ContactBinding footerSection, EmptyWidget emptyState, PageDescriptionView pageDescription,
            CoordinatorLayout coordinator, NestedScrollView scrollView, SkeletonLoaderView skeletonLoader,
            Button actionButton, ToolbarView toolbar) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.emptyState = emptyState;
        this.pageDescription = pageDescription;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.skeletonLoader = skeletonLoader;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static QuickLinksEditBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static QuickLinksEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach off and adds the view by hand afterwards, so that bind always
        // receives the inflated root itself rather than the parent.
        View root = inflater.inflate(TitleId.value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: header, footer, emptyState, pageDescription, scrollView,
     * skeletonLoader, actionButton, toolbar; the first one missing is the one reported.
     */
    public static QuickLinksEditBinding bind(View rootView) {
        // a missing view leaves its id in 'id' for the error message
        int id;
        missingId: {
            id = ViewIds.headerSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Throws at once if the header lacks a child, naming the inner id, so any faults
            // further down the outer layout go unreported on that call.
            ContactBinding binding_headerSection = ContactBinding.bind(headerSection);

            id = ViewIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The footer needs the same five children as the header, because both go through
            // ContactBinding.bind.
            ContactBinding binding_footerSection = ContactBinding.bind(footerSection);

            id = ViewIds.emptyState;
            // This id differs from the contactEmptyState id that ContactBinding looks up inside
            // each section.
            EmptyWidget emptyState = (EmptyWidget) ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = ViewIds.pageDescription;
            PageDescriptionView pageDescription = (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with a ClassCastException, not the
            // missing-view error.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = ViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.skeletonLoader;
            SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new QuickLinksEditBinding((CoordinatorLayout) rootView, binding_headerSection,
                    binding_footerSection, emptyState, pageDescription, coordinator, scrollView, skeletonLoader,
                    actionButton, toolbar);
        }
        // Reached only through a break, so id is the first outer id not found; missing ids inside
        // a section are thrown from ContactBinding instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
