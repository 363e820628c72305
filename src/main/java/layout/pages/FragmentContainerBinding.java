/*
 * Binding for a layout that holds a fragment container and a toolbar under a CoordinatorLayout
 * root. inflate delegates to bind, which needs both children and throws NullPointerException
 * naming the first id it cannot find.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import pagesres.LayoutIds;
import pagesres.ViewIds;

import ge.bog.designsystem.components.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentContainerBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ToolbarView toolbar
    ) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false, so the call returns the layout root, not the parent.
        View root = inflater.inflate(LayoutIds.fragment_container_layout, parent, false);
        if (attachToParent) {
            // If parent is null here, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // The container is checked first, so if both views are absent the message names the
            // container's id.
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentContainerBinding(
                    (CoordinatorLayout) rootView,
                    fragmentContainer,
                    toolbar
            );
        }
        // Translates the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
