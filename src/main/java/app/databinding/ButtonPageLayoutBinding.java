/*
 * Binds a layout rooted at a FrameLayout that holds a button, two LinearLayouts, a page
 * description view and an included sub-layout. Only bind is offered, so the caller must already
 * have inflated the tree. Lookups run in a fixed order and stop at the first missing ID; the
 * included layout is found as a plain View and then handed to PageDescriptionViewBinding.bind,
 * which does its own lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.ui.shimmer.PageDescriptionViewBinding;
import resources.Ids;

public final class ButtonPageLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final PageDescriptionView pageDescription;

    private ButtonPageLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button actionButton,
            @NonNull LinearLayout contentLayout,
            @NonNull PageDescriptionViewBinding includedLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull PageDescriptionView pageDescription
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.footerLayout = footerLayout;
        this.pageDescription = pageDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names exactly the view that
        // was absent; e.g. if actionButton and contentLayout resolve but the include does not, the
        // message names Ids.pageIncludedLayout.
        missingId: {
            id = Ids.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.pageContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = Ids.pageIncludedLayout;
            View include1 = ViewBindings.findChildViewById(rootView, id);
            if (include1 == null) {
                break missingId;
            }
            // The nested bind runs only after the include's root was found; any exception it
            // throws propagates directly and does not go through the missingId message below.
            PageDescriptionViewBinding includedLayout = PageDescriptionViewBinding.bind(include1);

            id = Ids.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = Ids.pageDescription;
            PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the given view is not a FrameLayout.
            return new ButtonPageLayoutBinding((FrameLayout) rootView, actionButton, contentLayout, includedLayout, footerLayout, pageDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
