/*
 * Binds a layout whose root is a FrameLayout holding a single FragmentContainerView, and exposes
 * that container so callers can host fragments in it. inflate creates the tree and delegates to
 * bind, which either returns the binding or throws when the container cannot be found.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class FragmentContainerBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Found under ViewResIds.fragmentContainer, and never null in a returned binding because bind
     * throws instead.
     */
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(FrameLayout root,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new FragmentContainerBinding((FrameLayout) rootView, fragmentContainer);
        }
        // Reached only through the break, so id is the container's resource, and the message is
        // the fixed prefix followed by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is applied by addView after inflation rather than by the inflater, so root
        // must be non-null when it is true.
        View view = inflater.inflate(LayoutIds.fragmentContainer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
