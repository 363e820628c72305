/*
 * Binds a layout whose root is itself a RecyclerView, so bind does no child lookups, and root and
 * recyclerView are the same view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    /**
     * Points at the same object as root, since the layout has no children to resolve.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached so that the returned view is the RecyclerView itself, which bind then
        // casts.
        View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The only check bind makes is for a null view, which throws with the message rootView;
        // there are no child ids to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Fails with ClassCastException if the given view is not a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new RecyclerListBinding(recyclerView, recyclerView);
        }
    }
}
