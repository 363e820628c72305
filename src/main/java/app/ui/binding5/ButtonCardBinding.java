/*
 * Binds the button-card layout, a ConstraintLayout holding a content row, an action button, an
 * image, a title, a subtitle and a bottom divider. inflate creates the view tree and bind resolves
 * the six children in a fixed order. bind returns a binding only when all six exist. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Held as a plain View because only its visibility or layout is needed through this reference,
     * and bind accepts any view class under that ID.
     */
    @NonNull
    public final View divider;

    private ButtonCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout content,
            @NonNull Button actionButton,
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull View divider) {
        this.rootView = rootView;
        this.content = content;
        this.actionButton = actionButton;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation with false uses parent only for layout parameters. The optional addView below
        // decides whether the card joins the parent.
        View root = inflater.inflate(LayoutIds.buttonCard, parent, false);
        // A null parent together with attachToParent true would reach addView on null, so callers
        // pass a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View root) {
        int id;
        // Each break leaves the labeled block with id still naming the lookup that just failed.
        // For example, when the image is missing, id equals ViewIds.actionImage and the title,
        // subtitle and divider are never searched.
        missingId: {
            id = ViewIds.content;
            // The declared variable type fixes the class expected under each ID. A view of another
            // class registered under ViewIds.content fails with a ClassCastException here.
            LinearLayout content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = ViewIds.actionButton;
                Button actionButton = ViewBindings.findChildViewById(root, id);
                if (actionButton != null) {
                    id = ViewIds.actionImage;
                    ImageView image = ViewBindings.findChildViewById(root, id);
                    if (image != null) {
                        id = ViewIds.actionTitle;
                        TextView title = ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            id = ViewIds.actionSubtitle;
                            TextView subtitle = ViewBindings.findChildViewById(root, id);
                            if (subtitle != null) {
                                id = ViewIds.bottomDivider;
                                View divider = ViewBindings.findChildViewById(root, id);
                                if (divider != null) {
                                    // The root is cast to ConstraintLayout only after all children
                                    // are found, matching the type getRoot() declares.
                                    return new ButtonCardBinding((ConstraintLayout) root, content, actionButton, image, title, subtitle, divider);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // This line is reached only through a break, so id always holds one of the six IDs checked
        // above.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
