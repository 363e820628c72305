/*
 * Binds the button_list layout: a ConstraintLayout root holding an action button, a divider, a
 * Group and a RecyclerView. bind finds the four children in a fixed order and keeps them in final
 * public fields. inflate produces a detached root, adds it to the parent when attachToParent is
 * true, and then calls bind. getRoot returns the root captured by bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ButtonListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button actionButton;
    public final View divider;
    /**
     * The Group is found under the content_group id and is required like every other child, so
     * removing it from the layout makes bind throw.
     */
    public final Group contentGroup;
    public final RecyclerView list;

    private ButtonListBinding(ConstraintLayout rootView, Button actionButton, View divider, Group contentGroup,
                              RecyclerView list) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.list = list;
    }

    /**
     * The lookup order is action_button, divider, content_group, list. For example, if both
     * divider and list are absent, id is ViewIds.divider when the break runs, so the message names
     * divider.
     */
    public static ButtonListBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ViewIds.content_group;
                    Group contentGroup = ViewBindings.findChildViewById(rootView, id);
                    if (contentGroup != null) {
                        id = ViewIds.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            // The root is cast only after all four lookups succeed. A root that is
                            // not a ConstraintLayout therefore surfaces as ClassCastException only
                            // when every child is present.
                            return new ButtonListBinding((ConstraintLayout) rootView, actionButton, divider,
                                    contentGroup, list);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // With attachToRoot false, the parent supplies layout parameters only. parent may be null
        // only when attachToParent is false, because addView is then called on it.
        View root = inflater.inflate(LayoutIds.button_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
