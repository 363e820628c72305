/*
 * Binds a layout whose root is a LayerView to typed references for the root, a RecyclerView child
 * and a SkeletonLoaderView child. There is only a bind method, so the caller inflates the layout
 * and passes its root. The same root object is kept twice, as the private root returned by getRoot
 * and as the public layer field.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resourceids.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerRecyclerBinding implements ViewBinding {
    private final LayerView root;
    public final LayerView layer;
    public final RecyclerView recyclerView;
    public final SkeletonLoaderView skeletonLoader;

    private LayerRecyclerBinding(LayerView rootView, LayerView layer, RecyclerView recyclerView, SkeletonLoaderView skeletonLoader) {
        this.root = rootView;
        this.layer = layer;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
    }

    /**
     * Checks the required children in a fixed order, recyclerView first and then skeletonLoader.
     * It throws NullPointerException with the resource name of the first one missing, so a layout
     * lacking both reports only recyclerView.
     */
    public static LayerRecyclerBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LayerView fails with
        // ClassCastException before the missing-child checks run.
        LayerView layer = (LayerView)rootView;
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.skeletonLoader;
            SkeletonLoaderView skeletonLoader = (SkeletonLoaderView)ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                return new LayerRecyclerBinding((LayerView)rootView, layer, recyclerView, skeletonLoader);
            }
        }
    }

    @Override
    public LayerView getRoot() {
        return this.root;
    }
}
