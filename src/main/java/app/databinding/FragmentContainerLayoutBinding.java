/*
 * Binds a ConstraintLayout-rooted layout whose one required child is a FragmentContainerView.
 * inflate builds the tree, optionally adds it to the parent, and passes it to bind, which fails
 * fast with a NullPointerException naming the resource if the container is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Ids;
import resources.LayoutResources;

public final class FragmentContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; attachment is a separate addView step, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutResources.fragmentContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block; the check throws directly, and the root
        // is cast to ConstraintLayout only once the child is known to exist.
        int id;
        id = Ids.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new FragmentContainerLayoutBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
