/*
 * Looks up the checkbox form's child views by id and keeps them as typed fields for screen code.
 * bind checks each required view in a fixed order and builds the binding only when all ten
 * children are found. The first one missing ends the search with an exception naming its resource.
 * inflate and inflateWithParent inflate the checkbox form layout and pass its root to bind, so
 * every path into the class goes through the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import res.LayoutIds;
import res.ViewIds;

/**
 * View binding for the checkbox form layout; {@code bind} looks up every
 * required child view and fails with the missing view's resource name.
 */
public final class CheckboxFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the inflated view itself to
     * CoordinatorLayout, so a root of another type fails with a ClassCastException.
     */
    private final CoordinatorLayout root;

    public final CheckboxView checkbox;

    public final Input firstInput;

    public final Input fifthInput;

    public final Input fourthInput;

    public final Input secondInput;

    public final Input thirdInput;

    public final LinearLayout container;

    public final NestedScrollView scrollView;

    public final FixedButtonView submitButton;

    public final ToolbarView toolbar;

    /**
     * Takes views in the order bind finds them, which differs from the field declaration order.
     * Only bind calls it.
     */
    private CheckboxFormBinding(CoordinatorLayout root, CheckboxView checkbox, LinearLayout container, Input firstInput,
            Input secondInput, Input thirdInput, Input fourthInput, Input fifthInput, NestedScrollView scrollView,
            FixedButtonView submitButton, ToolbarView toolbar) {
        this.root = root;
        this.checkbox = checkbox;
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public static CheckboxFormBinding bind(View view) {
        // i always holds the id of the lookup in progress, and the throw at the end reads it, so
        // the message names the first missing view. For example, a present checkbox with no input
        // container leaves i at ViewIds.inputContainer.
        int i = ViewIds.checkbox;
        CheckboxView checkbox = (CheckboxView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        // Each nested check proceeds only when the previous view was found, so later views are
        // never looked up once one is missing.
        if (checkbox != null) {
            i = ViewIds.inputContainer;
            LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (container != null) {
                i = ViewIds.firstInput;
                Input firstInput = (Input) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (firstInput != null) {
                    i = ViewIds.secondInput;
                    Input secondInput = (Input) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (secondInput != null) {
                        i = ViewIds.thirdInput;
                        Input thirdInput = (Input) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (thirdInput != null) {
                            i = ViewIds.fourthInput;
                            Input fourthInput = (Input) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (fourthInput != null) {
                                i = ViewIds.fifthInput;
                                Input fifthInput = (Input) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (fifthInput != null) {
                                    i = ViewIds.scrollView;
                                    NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (scrollView != null) {
                                        i = ViewIds.submitButton;
                                        FixedButtonView submitButton = (FixedButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (submitButton != null) {
                                            i = ViewIds.toolbar;
                                            ToolbarView toolbar = (ToolbarView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (toolbar != null) {
                                                // Reached only when every lookup returned non-null.
                                                // The five inputs are passed in first-to-fifth order
                                                // to match the constructor.
                                                return new CheckboxFormBinding((CoordinatorLayout) view, checkbox, container,
                                                        firstInput, secondInput, thirdInput, fourthInput, fifthInput, scrollView,
                                                        submitButton, toolbar);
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
        // Resolving the id through the view's resources means a missing view is reported by its
        // resource name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static CheckboxFormBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root is detached and the caller places
        // it.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static CheckboxFormBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Always inflates without attaching and passes the parent only so the root gets layout
        // params for it. Attaching is done by addView below, which needs a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.checkboxForm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same view that bind received.
        return this.root;
    }
}
