/*
 * Binds an already inflated tree whose root is a LayerView holding a required RecyclerView and a
 * required footer view; there is bind but no inflate. The lookups run in order, and the first ID
 * not found is named in a NullPointerException.
 */
package app.ui.binding7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import res.ViewIds;

public final class RecyclerFooterBinding implements ViewBinding {
    private final LayerView rootView;
    public final RecyclerView recyclerView;
    public final View footerView;

    private RecyclerFooterBinding(
            LayerView rootView,
            RecyclerView recyclerView,
            View footerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public static RecyclerFooterBinding bind(View root) {
        int id = ViewIds.recyclerView;
        RecyclerView recycler = ViewBindings.findChildViewById(root, ViewIds.recyclerView);
        if (recycler != null) {
            // id is updated before the second lookup. If the recycler is found but the footer is
            // not, the message names ViewIds.footerView rather than the recycler's ID.
            id = ViewIds.footerView;
            View footer = ViewBindings.findChildViewById(root, ViewIds.footerView);
            if (footer != null) {
                LayerView rootView = (LayerView) root;
                return new RecyclerFooterBinding(rootView, recycler, footer);
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public LayerView getRoot() {
        return rootView;
    }
}
