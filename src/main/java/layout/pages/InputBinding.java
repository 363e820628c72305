/*
 * Wraps the input layout, whose root view is itself the Input, so bind needs no child lookups and
 * both fields hold that one instance.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.LayoutIds;
import ge.bog.designsystem.components.input.Input;
import androidx.viewbinding.ViewBinding;

public final class InputBinding implements ViewBinding {
    private final Input root;

    public final Input input;

    private InputBinding(
        Input root,
        Input input
    ) {
        this.root = root;
        this.input = input;
    }

    @Override
    public Input getRoot() {
        return root;
    }

    public static InputBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputBinding bind(
              View rootView
    ) {
        // The check is needed because casting null succeeds; without it a null root would yield a
        // holder whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Input inputRoot = (Input) rootView;

        // The input field is the root itself, so changes made through either field act on the same
        // view.
        Input input = inputRoot;
        return new InputBinding(
            inputRoot,
            input
        );
    }
}
