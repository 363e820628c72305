/*
 * Binds the container_constraint_layout layout, whose only exposed view is its ConstraintLayout
 * root; inflate creates it and bind wraps it without any child lookups.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.container_constraint_layout with no child views; it only exposes the root.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ContainerBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container_constraint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // Unlike the bindings with children, the only check here is the null test on rootView,
        // which throws a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ContainerBinding((ConstraintLayout) rootView);
    }
}
