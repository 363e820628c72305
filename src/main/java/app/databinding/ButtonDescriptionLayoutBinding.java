/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its button and page
 * description child as typed final fields. inflate builds the view tree and hands it to bind,
 * which looks up each child by ID once, so callers read the fields instead of searching the tree
 * again. A missing child makes bind throw, so a binding object only exists when every field is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import resources.Ids;
import resources.LayoutResources;

public final class ButtonDescriptionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final PageDescriptionView pageDescription;

    private ButtonDescriptionLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull PageDescriptionView pageDescription
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.pageDescription = pageDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonDescriptionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets the parent supply layout params;
        // attaching is done by hand below, so a true flag needs a non-null parent.
        View root = inflater.inflate(LayoutResources.buttonDescriptionLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonDescriptionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves the ID of the
        // first missing view for the message below; e.g. a found button but an absent description
        // reports Ids.descriptionView.
        missingId: {
            id = Ids.descriptionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.descriptionView;
            PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }
            return new ButtonDescriptionLayoutBinding((ConstraintLayout) rootView, actionButton, pageDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
