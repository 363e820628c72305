/*
 * Wraps the recycler layout, whose root view is itself a RecyclerView, so bind needs no child
 * lookup and only casts. Both rootView and recyclerView hold the same object.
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

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(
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
    public static RecyclerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The layout root is returned rather than parent because attachToRoot is false; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java; without this check, a null
        // argument would produce a binding whose fields are null instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is any other view type; the layout's top element
        // must be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerBinding((RecyclerView) rootView, recyclerView);
    }
}
