/*
 * Binds a layout whose root is a LinearLayout holding an Input and a FrameLayout container.
 * inflate builds the tree and calls bind. bind finds the input and then the container, and builds
 * the holder only if both exist; otherwise it throws, naming the first missing id.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.input.Input;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFrameBinding implements ViewBinding {
    private final LinearLayout root;

    public final Input input;
    public final FrameLayout container;

    private InputFrameBinding(
        LinearLayout root,
        Input input,
        FrameLayout container
    ) {
        this.root = root;
        this.input = input;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static InputFrameBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // The view is inflated unattached so the parent's layout params apply; addView attaches it
        // only when attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.inputFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputFrameBinding bind(
              View rootView
    ) {
        // Records the id under search so the throw reports it; with the input present but no
        // container, the message names ViewIds.container.
        int id;
inputJump:     {
            id = ViewIds.input;
            Input input = (Input) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break inputJump;
            }

containerJump:     {
            id = ViewIds.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break containerJump;
            }

            // The root is cast to LinearLayout only after both lookups succeed; another root type
            // throws ClassCastException here.
            return new InputFrameBinding(
                (LinearLayout) rootView,
                input,
                container
            );

            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
