/*
 * Holds typed references to the views of the action panel layout so callers can reach them without
 * repeated id lookups. inflate builds the layout under a parent and hands the new root to bind.
 * bind resolves four required children by id and wraps the row child in its own nested binding. If
 * any child is absent, it fails with that id's resource name. getRoot returns the ConstraintLayout
 * that bind was given.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.buttons.Button;

public final class ActionPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final AppCompatTextView titleView;

    /**
     * Nested binding built from the row view by LayerViewBinding.bind, so the row's own children
     * are reached through this object rather than as fields here.
     */
    public final LayerViewBinding rowBinding;

    public final LottieAnimationView animationView;

    private ActionPanelBinding(ConstraintLayout rootView, Button actionButton, AppCompatTextView titleView, LayerViewBinding rowBinding, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.rowBinding = rowBinding;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when one returns null, it still holds the id that
        // failed and the error path after the block can name it.
        int id;
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.title;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.row;
                    View rowBinding = ViewBindings.findChildViewById(rootView, id);
                    if (rowBinding != null) {
                        // Runs as soon as the row view is found, before the animation view is
                        // checked, so the nested binding is built even when a later lookup then
                        // fails.
                        LayerViewBinding rowBinding2 = LayerViewBinding.bind(rowBinding);
                        id = ViewIds.image;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (animationView != null) {
                            // The root cast happens only after all four children were found; a
                            // root that is not a ConstraintLayout throws ClassCastException here
                            // instead of the missing-id message.
                            return new ActionPanelBinding((ConstraintLayout) rootView, actionButton, titleView, rowBinding2, animationView);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; e.g. with the button found but the title absent, id is
        // still ViewIds.title and the message names that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params while leaving
        // the attach decision to the flag below.
        View root = inflater.inflate(LayoutIds.actionPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
