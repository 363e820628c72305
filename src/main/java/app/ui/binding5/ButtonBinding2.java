/*
 * Binds the button_root layout, whose root view is itself the Button, so the root and the button
 * field are one object. inflate creates the view detached, optionally adds it to the parent, and
 * hands it to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttons.Button;

import app.resources.LayoutIds;

public final class ButtonBinding2 implements ViewBinding {
    private final Button rootView;
    public final Button button;

    private ButtonBinding2(Button rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    public static ButtonBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed because the root is the only view. A root that is not a Button
        // throws ClassCastException here.
        return new ButtonBinding2((Button) rootView, (Button) rootView);
    }

    public static ButtonBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.button_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public Button getRoot() {
        return rootView;
    }
}
