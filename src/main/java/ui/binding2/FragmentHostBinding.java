/*
 * Binds a host layout whose root is a FrameLayout, with one FragmentContainerView found under
 * ViewResIds.hostContainer. Along with the usual three-argument inflate, it offers a one-argument
 * inflate that builds the tree with no parent. Both inflate paths end in bind, which throws a
 * NullPointerException naming the id when the container is absent.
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

public final class FragmentHostBinding implements ViewBinding {
    private final FrameLayout root;

    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(FrameLayout root,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHostBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResIds.hostContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the lookup succeeds, so a root of another
            // type throws ClassCastException.
            return new FragmentHostBinding((FrameLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from a parent and
     * is not attached; the caller must place getRoot() into a hierarchy itself.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null, or addView throws
        // NullPointerException.
        View view = inflater.inflate(LayoutIds.fragmentHost, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
