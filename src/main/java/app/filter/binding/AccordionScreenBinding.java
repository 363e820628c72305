/*
 * Holds typed references to the views of the accordion_screen layout, whose root is a
 * CoordinatorLayout. Its descendants include a toolbar, a statement header, a scroll view, a
 * linear container and four icon accordions. Callers get an instance from inflate, which builds
 * the layout and delegates to bind, or call bind directly on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. On success every public field is final and
 * non-null, so the instance never changes after construction.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.accordion.IconAccordionView;
import ge.bog.designsystem.components.header.statementheader.StatementHeaderView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

public final class AccordionScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as
     * coordinatorLayout, because bind passes the one cast root for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final IconAccordionView firstAccordion;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final IconAccordionView secondAccordion;

    @NonNull
    public final StatementHeaderView statementHeader;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final IconAccordionView thirdAccordion;

    @NonNull
    public final IconAccordionView fourthAccordion;

    /**
     * Private so that instances come only from bind, which has already found every argument; each
     * field is assigned once here and never reassigned.
     */
    private AccordionScreenBinding(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final IconAccordionView firstAccordion,
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final LinearLayout container,
            @NonNull final NestedScrollView scrollView,
            @NonNull final IconAccordionView secondAccordion,
            @NonNull final StatementHeaderView statementHeader,
            @NonNull final ToolbarView toolbar,
            @NonNull final IconAccordionView thirdAccordion,
            @NonNull final IconAccordionView fourthAccordion
    ) {
        this.rootView = rootView;
        this.firstAccordion = firstAccordion;
        this.coordinatorLayout = coordinatorLayout;
        this.container = container;
        this.scrollView = scrollView;
        this.secondAccordion = secondAccordion;
        this.statementHeader = statementHeader;
        this.toolbar = toolbar;
        this.thirdAccordion = thirdAccordion;
        this.fourthAccordion = fourthAccordion;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the layout gets no layout params from a parent and is not attached,
     * so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AccordionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccordionScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false, so parent only supplies layout params; inflate then
        // returns the layout root rather than parent, which is what bind expects, and attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.accordion_screen, parent, false);

        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout; the root must be a CoordinatorLayout and
     * contain all eight views looked up below, or an exception is thrown.
     */
    @NonNull
    public static AccordionScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the error path; for example, if accordionContainer is absent, id still holds
        // R.id.accordionContainer when the block exits.
        missingId: {
            id = R.id.firstAccordion;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id; a view of another type under this id fails as a ClassCastException on
            // assignment.
            IconAccordionView firstAccordion = ViewBindings.findChildViewById(rootView, id);
            if (firstAccordion == null) {
                break missingId;
            }

            // The root itself fills coordinatorLayout, so this cast throws ClassCastException for
            // any other root type, after firstAccordion is found but before the remaining lookups
            // run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.accordionContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.accordionScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondAccordion;
            IconAccordionView secondAccordion = ViewBindings.findChildViewById(rootView, id);
            if (secondAccordion == null) {
                break missingId;
            }

            id = R.id.statementHeader;
            StatementHeaderView statementHeader = ViewBindings.findChildViewById(rootView, id);
            if (statementHeader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.thirdAccordion;
            IconAccordionView thirdAccordion = ViewBindings.findChildViewById(rootView, id);
            if (thirdAccordion == null) {
                break missingId;
            }

            id = R.id.fourthAccordion;
            IconAccordionView fourthAccordion = ViewBindings.findChildViewById(rootView, id);
            if (fourthAccordion == null) {
                break missingId;
            }

            return new AccordionScreenBinding(coordinatorLayout, firstAccordion, coordinatorLayout,
                    container, scrollView, secondAccordion, statementHeader, toolbar, thirdAccordion,
                    fourthAccordion);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, for example an entry ending in id/fourthAccordion when only that view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
