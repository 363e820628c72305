/*
 * Wraps a layout whose only view is a RecyclerView, so bind needs no id lookups and simply casts
 * the given view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    private final RecyclerView root;

    public final RecyclerView recyclerView;

    private RecyclerListBinding2(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding2 bind(View rootView) {
        // An explicit null check is needed because, without child lookups, nothing else would
        // reject a null root: the cast and constructor would accept it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView root = (RecyclerView) rootView;
        // The one RecyclerView serves as both root and recyclerView; a view of any other type
        // throws ClassCastException at the cast.
        return new RecyclerListBinding2(root, root);
    }

    /**
     * attachToRoot is false during inflation, and addView does the attaching when requested, which
     * needs a non-null parent.
     */
    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
