/*
 * Wraps a layout whose root is itself a Button, so bind does no child lookup and both root and
 * button refer to the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.buttons.Button;

import java.util.Objects;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    public final Button button;

    private final Button root;

    private ButtonBinding(Button rootButton, Button button) {
        this.root = rootButton;
        this.button = button;
    }

    public static ButtonBinding bind(View view) {
        // bind fails fast on null and then casts; a root of any other type throws
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        Button button = (Button) view;
        return new ButtonBinding(button, button);
    }

    public static ButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, so the parent only supplies layout parameters. It is
        // added afterwards when attachToParent is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.view_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public Button getRoot() {
        return this.root;
    }
}
