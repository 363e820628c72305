/*
 * Binding for the card-selector form variant that adds a section include. bind checks six children
 * in order. The header include and the section include are each found as plain views and then
 * wrapped by PageDescriptionViewBinding and LayerButtonListBinding, and those bindings become the
 * public fields. The first absent child stops bind with a NullPointerException naming its
 * resource, so a returned binding never has null fields.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pagesres.LayoutIds;
import pagesres.ViewIds;

import bindings2.LayerButtonListBinding;

import ge.bog.designsystem.components.fixedbutton.FixedButtonCardSelectorView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.payments.presentation.form.base.FormLayout;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSelectorFormWithSectionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final FixedButtonCardSelectorView cardSelector;
    @NonNull
    public final PageDescriptionViewBinding formHeader;
    @NonNull
    public final FormLayout formLayout;
    @NonNull
    public final SkeletonLoaderView loader;
    @NonNull
    public final LayerButtonListBinding sectionInclude;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * Only bind calls this, after every argument has been checked.
     */
    private CardSelectorFormWithSectionBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FixedButtonCardSelectorView cardSelector,
            @NonNull PageDescriptionViewBinding formHeader,
            @NonNull FormLayout formLayout,
            @NonNull SkeletonLoaderView loader,
            @NonNull LayerButtonListBinding sectionInclude,
            @NonNull ToolbarView toolbar
    ) {
        this.root = root;
        this.cardSelector = cardSelector;
        this.formHeader = formHeader;
        this.formLayout = formLayout;
        this.loader = loader;
        this.sectionInclude = sectionInclude;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardSelectorFormWithSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSelectorFormWithSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated unattached, so the layout root is what gets bound; parent only shapes
        // layout params.
        View root = inflater.inflate(LayoutIds.card_selector_form_with_section_layout, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSelectorFormWithSectionBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // Each step sets id, looks the view up beneath rootView and breaks out of the labeled
            // block on null.
            id = ViewIds.cardSelector;
            FixedButtonCardSelectorView cardSelector = (FixedButtonCardSelectorView) ViewBindings.findChildViewById(rootView, id);
            if (cardSelector == null) {
                break missingId;
            }

            id = ViewIds.formHeader;
            View formHeader = ViewBindings.findChildViewById(rootView, id);
            if (formHeader == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always receives a real view.
            PageDescriptionViewBinding headerBinding = PageDescriptionViewBinding.bind(formHeader);

            id = ViewIds.formLayout;
            FormLayout formLayout = (FormLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ViewIds.loader;
            SkeletonLoaderView loader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = ViewIds.sectionInclude;
            // Like the header, the section include is located as a plain View before being bound.
            View sectionInclude = ViewBindings.findChildViewById(rootView, id);
            if (sectionInclude == null) {
                break missingId;
            }
            // Errors raised by the nested bind propagate unchanged and bypass the missing-id
            // message below.
            LayerButtonListBinding sectionBinding = LayerButtonListBinding.bind(sectionInclude);

            id = ViewIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the two nested bindings take the header
            // and section slots.
            return new CardSelectorFormWithSectionBinding(
                    (CoordinatorLayout) rootView,
                    cardSelector,
                    headerBinding,
                    formLayout,
                    loader,
                    sectionBinding,
                    toolbar
            );
        }
        // Reached only through a break; for example, a missing section include yields the resource
        // name for ViewIds.sectionInclude.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
