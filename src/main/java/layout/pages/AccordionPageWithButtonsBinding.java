/*
 * Binds the accordion page layout that carries a primary and a secondary button. inflate produces
 * the root view, and bind resolves seven required children under it in a fixed order, failing at
 * the first one not found. On success, every public field of the binding is non-null and its root
 * is the CoordinatorLayout it was given.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import pagesres.LayoutIds;
import pagesres.ViewIds;

import ge.bog.designsystem.components.accordion.IconAccordionView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only by bind; getRoot exposes the root, and the other views are public final
 * fields.
 */
public final class AccordionPageWithButtonsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final IconAccordionView accordion;
    @NonNull
    public final PageState pageState;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final FixedButtonView fixedButton;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * The constructor does not check its arguments; the null checks live in bind, which is its
     * only caller.
     */
    private AccordionPageWithButtonsBinding(
            @NonNull CoordinatorLayout root,
            @NonNull IconAccordionView accordion,
            @NonNull PageState pageState,
            @NonNull Button primaryButton,
            @NonNull NestedScrollView scrollView,
            @NonNull Button secondaryButton,
            @NonNull FixedButtonView fixedButton,
            @NonNull ToolbarView toolbar
    ) {
        this.root = root;
        this.accordion = accordion;
        this.pageState = pageState;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.fixedButton = fixedButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccordionPageWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccordionPageWithButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is fixed to false, so the returned view is the layout root; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(LayoutIds.accordion_page_with_buttons_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a null parent with attachToParent true throws
            // NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccordionPageWithButtonsBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // The labeled block lets any failed lookup jump straight to the error path below, with
            // id still set to the absent view's id.
            id = ViewIds.accordion;
            // If the id resolves to a view of a different class, the cast throws
            // ClassCastException instead of the missing-view error.
            IconAccordionView accordion = (IconAccordionView) ViewBindings.findChildViewById(rootView, id);
            if (accordion == null) {
                break missingId;
            }

            id = ViewIds.pageState;
            PageState pageState = (PageState) ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.fixedButton;
            FixedButtonView fixedButton = (FixedButtonView) ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; rootView is cast here, so a root that
            // is not a CoordinatorLayout throws ClassCastException.
            return new AccordionPageWithButtonsBinding(
                    (CoordinatorLayout) rootView,
                    accordion,
                    pageState,
                    primaryButton,
                    scrollView,
                    secondaryButton,
                    fixedButton,
                    toolbar
            );
        }
        // Runs only after a break; the resource name, not the raw integer, goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
