/*
 * Wraps an inflated constraint_fragment layout so callers get its ConstraintLayout root and the
 * FragmentContainerView with id fragment_container as typed fields. inflate creates the views and
 * passes them to bind, or a caller can use bind directly on a view it already has; bind checks for
 * the one child before the private constructor stores both references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.R;

public final class ConstraintFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ConstraintFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent is used only to build the root's layout params, and the
        // view is not added here; the addView below then needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFragmentBinding bind(@NonNull View view) {
        int id;
        FragmentContainerView fragmentContainer;
        id = R.id.fragment_container;
        fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast expects the root to be a ConstraintLayout; any other root type throws
        // ClassCastException here, after the child check has already passed.
        return new ConstraintFragmentBinding((ConstraintLayout) view, fragmentContainer);
    }
}
