/*
 * Wraps an already-inflated LinearLayout that holds a design-system Button and a text view, and
 * exposes them as fields. bind is the only way to build one, because the constructor is private
 * and no inflate method is offered. The button is looked up first, then the text, and the first
 * one missing raises a NullPointerException carrying its resource name.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ButtonCaptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatTextView text;

    private ButtonCaptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCaptionBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = ViewIds.button;
            Button actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton != null) {
                id = ViewIds.buttonText;
                AppCompatTextView text = ViewBindings.findChildViewById(root, id);
                if (text != null) {
                    // The cast is done only after both children are found. A root of another type
                    // therefore fails with a ClassCastException, not with the missing-view
                    // message.
                    return new ButtonCaptionBinding((LinearLayout) root, actionButton, text);
                }
                break missingId;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
