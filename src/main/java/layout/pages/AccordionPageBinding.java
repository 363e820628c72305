/*
 * Typed view holder for the accordion page layout. inflate loads the layout and hands its root to
 * bind, which finds seven required children by id and packs them, with the CoordinatorLayout root,
 * into an immutable binding. If a child is absent, bind stops at the first absent id and throws
 * NullPointerException naming that resource. Callers therefore get either every field non-null or
 * no binding at all.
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

public final class AccordionPageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final IconAccordionView firstAccordion;
    @NonNull
    public final IconAccordionView secondAccordion;
    @NonNull
    public final PageState pageState;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FixedButtonView fixedButton;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * Private, so bind is the only way to build an instance, and only after every child has been
     * checked; the fields are final and set once.
     */
    private AccordionPageBinding(
            @NonNull CoordinatorLayout root,
            @NonNull IconAccordionView firstAccordion,
            @NonNull IconAccordionView secondAccordion,
            @NonNull PageState pageState,
            @NonNull NestedScrollView scrollView,
            @NonNull Button actionButton,
            @NonNull FixedButtonView fixedButton,
            @NonNull ToolbarView toolbar
    ) {
        this.root = root;
        this.firstAccordion = firstAccordion;
        this.secondAccordion = secondAccordion;
        this.pageState = pageState;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.fixedButton = fixedButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccordionPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root's XML layout params are not applied from a
        // parent, and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccordionPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only to generate layout params; attaching is done explicitly below,
        // so the inflater always returns the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.accordion_page_layout, parent, false);
        // Setting attachToParent with a null parent throws NullPointerException here, because
        // addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccordionPageBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // id is assigned before each lookup, so after a break it still holds the id of the
            // view that was not found.
            id = ViewIds.accordion;
            // The lookup searches beneath rootView; if the view found with this id is of another
            // type, this cast throws ClassCastException.
            IconAccordionView firstAccordion = (IconAccordionView) ViewBindings.findChildViewById(rootView, id);
            if (firstAccordion == null) {
                break missingId;
            }

            id = ViewIds.secondAccordion;
            IconAccordionView secondAccordion = (IconAccordionView) ViewBindings.findChildViewById(rootView, id);
            if (secondAccordion == null) {
                break missingId;
            }

            id = ViewIds.pageState;
            PageState pageState = (PageState) ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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

            // The root itself is cast, so bind also requires the layout root to be a
            // CoordinatorLayout.
            return new AccordionPageBinding(
                    (CoordinatorLayout) rootView,
                    firstAccordion,
                    secondAccordion,
                    pageState,
                    scrollView,
                    actionButton,
                    fixedButton,
                    toolbar
            );
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, a layout lacking only the toolbar passes six lookups and then fails with the
        // toolbar id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
