/*
 * Binds the badge button layout, a BadgeRelativeLayout root holding one action button. Both
 * inflate entry points end in bind, which finds the button by ID and returns the binding or
 * throws, naming the missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

public final class BadgeButtonBinding implements ViewBinding {
    private final BadgeRelativeLayout rootView;

    public final Button actionButton;

    private BadgeButtonBinding(@NonNull BadgeRelativeLayout rootView, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public BadgeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left unattached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BadgeButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false and the view is added only after inflation. For that
        // step, attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.badgeButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeButtonBinding bind(@NonNull View rootView) {
        int id;
        // The ID is recorded before the lookup so that the exception can report it by its resource
        // name.
        missingId: {
            id = ViewIds.badgeActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast comes after the lookup has succeeded, and the layout root must be a
            // BadgeRelativeLayout.
            return new BadgeButtonBinding((BadgeRelativeLayout) rootView, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
