/*
 * Binds the fragment_container_constraint_layout layout, a ConstraintLayout root with one
 * FragmentContainerView child. Either inflate overload builds the tree and calls bind, which
 * throws a NullPointerException naming fragmentContainer if that child is absent.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child looked up; its id must stay R.id.fragmentContainer for bind to succeed.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form for callers with no parent view; the tree is inflated unattached and without parent
     * layout params.
     */
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // false keeps the return value the ConstraintLayout root; attaching, when requested, is
        // done just below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_container_constraint_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        int id;
        // Even with a single lookup the label is used: a missing fragmentContainer breaks to the
        // message built from its id.
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // here.
            return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
