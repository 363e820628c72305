/*
 * Binds the recycler_list layout, whose single top-level view is a RecyclerView; getRoot and
 * recyclerView return that same instance. It matches RecyclerBinding except for the layout
 * resource it inflates.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import filter.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(
            @NonNull final RecyclerView rootView,
            @NonNull final RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflation never attaches; only the addView below does, and it requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Without this test, a null root would pass the casts below silently and leave both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast rather than searched, since findChildViewById looks only below rootView
        // and would never return the root itself.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerListBinding((RecyclerView) rootView, recyclerView);
    }
}
