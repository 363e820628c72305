/*
 * Wraps a layout from LayoutIds.recyclerViewLayout whose root is a RecyclerView. bind null-checks
 * and casts the root once and stores that single instance as both root and recyclerView, so the
 * two fields always refer to the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.LayoutIds;

public final class RecyclerViewBinding implements ViewBinding {
    private final RecyclerView root;
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerViewLayout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since the inflation above
            // did not attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }
}
