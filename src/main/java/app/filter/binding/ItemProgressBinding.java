/*
 * Wraps the progress row, whose layout has no child views to look up, so bind only casts the root.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import filter.R;

/**
 * The statement list's trailing row shown while the next page loads: a progress spinner.
 */
public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemProgressBinding(
            @NonNull final FrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so bind gets the row itself; with attachToParent true the parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        // No lookup can fail here; only a root that is not a FrameLayout throws, by
        // ClassCastException.
        return new ItemProgressBinding((FrameLayout) rootView);
    }
}
