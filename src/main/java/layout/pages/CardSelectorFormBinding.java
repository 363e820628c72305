/*
 * View binding for the card-selector form layout. bind looks up the card selector, a header
 * include, the form layout, a loader and the toolbar. The header view is wrapped in its own
 * PageDescriptionViewBinding, so that field exposes the nested binding rather than the view. The
 * first child not found aborts with NullPointerException naming its id.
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

import ge.bog.designsystem.components.fixedbutton.FixedButtonCardSelectorView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.payments.presentation.form.base.FormLayout;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSelectorFormBinding implements ViewBinding {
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
    public final ToolbarView toolbar;

    private CardSelectorFormBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FixedButtonCardSelectorView cardSelector,
            @NonNull PageDescriptionViewBinding formHeader,
            @NonNull FormLayout formLayout,
            @NonNull SkeletonLoaderView loader,
            @NonNull ToolbarView toolbar
    ) {
        this.root = root;
        this.cardSelector = cardSelector;
        this.formHeader = formHeader;
        this.formLayout = formLayout;
        this.loader = loader;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardSelectorFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSelectorFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; if attaching is requested, it is done by the explicit addView below.
        View root = inflater.inflate(LayoutIds.card_selector_form_layout, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSelectorFormBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            id = ViewIds.cardSelector;
            FixedButtonCardSelectorView cardSelector = (FixedButtonCardSelectorView) ViewBindings.findChildViewById(rootView, id);
            if (cardSelector == null) {
                break missingId;
            }

            id = ViewIds.formHeader;
            // The include is fetched as a plain View because the form stores its binding, not the
            // view.
            View formHeader = ViewBindings.findChildViewById(rootView, id);
            if (formHeader == null) {
                break missingId;
            }
            // The nested binding is built right after its root is confirmed non-null; anything it
            // throws propagates out of this bind.
            PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(formHeader);

            // id is reset before each lookup, so the error path reports the view that actually
            // failed.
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

            id = ViewIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All five lookups have passed; the root is cast to CoordinatorLayout, which the
            // layout must use as its top view.
            return new CardSelectorFormBinding(
                    (CoordinatorLayout) rootView,
                    cardSelector,
                    binding,
                    formLayout,
                    loader,
                    toolbar
            );
        }
        // For example, if the loader is absent, id holds ViewIds.loader and the message carries
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
