/*
 * View binding for the screenTwoButton layout: a LinearLayout root with a Button and an Input.
 * inflate builds the tree and delegates to bind, which returns a binding only when both children
 * are present and otherwise throws naming the first missing one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;

import iban.scan.ScanIds;
import iban.scan.ScanLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenTwoButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button button;

    public final Input input;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ScreenTwoButtonBinding(LinearLayout rootView, Button button, Input input) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
    }

    public static ScreenTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned View is its own root; attachment,
        // when requested, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(ScanLayouts.screenTwoButton, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ScreenTwoButtonBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so on a break the message reports that child. If the
        // Input is absent after the Button was found, the error names ScanIds.twoButtonInput.
        missingId: {
            id = ScanIds.twoButtonButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if(button == null)
                break missingId;
            id = ScanIds.twoButtonInput;
            Input input = (Input) ViewBindings.findChildViewById(rootView, id);
            if(input == null)
                break missingId;
            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new ScreenTwoButtonBinding((LinearLayout) rootView, button, input);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
