/*
 * Binds frame_recycler_frame_layout, a FrameLayout root holding a RecyclerView with id
 * frame_recycler_view. inflate creates the tree without attaching it, adds it to parent only on
 * request, then calls bind, which finds the list and throws if it is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.R;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private FrameRecyclerBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater uses parent only for layout params; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.frame_recycler_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View view) {
        int id;
        RecyclerView recyclerView;
        id = R.id.frame_recycler_view;
        recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            // The message carries the full resource name of frame_recycler_view, looked up from
            // the view's own resources.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new FrameRecyclerBinding((FrameLayout) view, recyclerView);
    }
}
