/*
 * Binds the action-sheet layout to typed fields for its title, its two buttons, its container, its
 * shadow layer and its footer. inflate loads the layout resource, adds it to a parent if asked,
 * and passes the new view to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when every one is found. The first child that is absent ends the lookup
 * and becomes a NullPointerException naming that ID's resource. The root LinearLayout is stored
 * twice, as the private root and as the public actions field, so both fields refer to one view
 * object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class ActionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionSheetTitle title;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LayerView shadow;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final LinearLayout footer;

    private ActionSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ActionSheetTitle title,
            @NonNull Button confirmButton,
            @NonNull Button cancelButton,
            @NonNull FrameLayout container,
            @NonNull LayerView shadow,
            @NonNull LinearLayout actions,
            @NonNull LinearLayout footer) {
        this.rootView = rootView;
        this.title = title;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.shadow = shadow;
        this.actions = actions;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets parent supply layout parameters during inflation, and the
        // returned value is the inflated view rather than the parent. Adding the view is done
        // separately below.
        View root = inflater.inflate(LayoutIds.actionSheet, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionSheetBinding bind(@NonNull View root) {
        // id is set before every lookup, so when control leaves the labeled block it holds the ID
        // of the first view that was not found. The throw after the block reads it, for example
        // ViewIds.confirmButton when the title exists but the confirm button does not.
        int id;
        missingId: {
            id = ViewIds.actionSheetTitle;
            ActionSheetTitle title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.confirmButton;
                Button confirmButton = ViewBindings.findChildViewById(root, id);
                if (confirmButton != null) {
                    id = ViewIds.cancelButton;
                    Button cancelButton = ViewBindings.findChildViewById(root, id);
                    if (cancelButton != null) {
                        id = ViewIds.sheetContainer;
                        FrameLayout container = ViewBindings.findChildViewById(root, id);
                        if (container != null) {
                            id = ViewIds.sheetLayer;
                            LayerView shadow = ViewBindings.findChildViewById(root, id);
                            if (shadow != null) {
                                // the root layout itself serves as the actions container
                                LinearLayout actions = (LinearLayout) root;
                                // Only the footer lookup remains after the cast, so a root that is
                                // not a LinearLayout fails with a ClassCastException rather than
                                // with the missing-view message.
                                id = ViewIds.footer;
                                LinearLayout footer = ViewBindings.findChildViewById(root, id);
                                if (footer != null) {
                                    // The same root object goes into both the rootView and the
                                    // actions parameters, so getRoot() and the actions field
                                    // always return the same view.
                                    return new ActionSheetBinding(actions, title, confirmButton, cancelButton, container, shadow, actions, footer);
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
        // getResourceName gives the full package:type/entry name of the ID, which makes the
        // message readable. The lookup uses the resources of the root view's own context.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
