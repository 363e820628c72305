/*
 * Binding for a page layout with a description and two buttons under a LinearLayout root, using
 * the ids from res rather than pagesres. inflate delegates to bind, which requires the
 * description, the primary button and the secondary button, in that order. It throws
 * NullPointerException naming the first one that is absent.
 */
package layout.pagewithbuttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageWithTwoButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PageDescriptionView description;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    /**
     * Private; bind is the only caller, and only after all three views are found.
     */
    private PageWithTwoButtonsBinding(
            @NonNull LinearLayout rootView,
            @NonNull PageDescriptionView description,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton
    ) {
        this.rootView = rootView;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageWithTwoButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the return value as the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(LayoutIds.page_with_two_buttons_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageWithTwoButtonsBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // id is written before each lookup, so after a break it identifies the view that was
            // not found; for example, with only the secondary button absent, two lookups pass and
            // the message names ViewIds.secondaryButton.
            id = ViewIds.description;
            PageDescriptionView description = (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root is cast directly; a root that is not a LinearLayout throws
            // ClassCastException.
            return new PageWithTwoButtonsBinding(
                    (LinearLayout) rootView,
                    description,
                    primaryButton,
                    secondaryButton
            );
        }
        // Error path, reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
