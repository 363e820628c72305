/*
 * Binds a LinearLayout screen made of a header LayerView, a RecyclerView, a footer and a
 * ToolbarView. The footer is not kept as a plain view: its subtree is bound through
 * CheckboxButtonBinding, so the footer's own views are resolved inside this bind call. Both
 * inflate overloads end in bind, which throws with the name of the first top-level id it cannot
 * find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final LayerView headerLayer;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    /**
     * Nested binding for the footer subtree, produced by CheckboxButtonBinding.bind on the view
     * found under ResourceIds.footer.
     */
    public final CheckboxButtonBinding footerBinding;
    public final ToolbarView toolbar;

    private ToolbarListBinding(LinearLayout root, LayerView headerLayer, RecyclerView recyclerView, CheckboxButtonBinding footerBinding, ToolbarView toolbar) {
        this.rootView = root;
        this.headerLayer = headerLayer;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by hand only when attachToParent is true. The inflater is given the
     * parent only for layout params.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is header layer, recycler view, footer, toolbar. The footer's nested bind runs before
     * the toolbar is looked up. The root must be a LinearLayout for the final cast.
     */
    public static ToolbarListBinding bind(View rootView) {
        int id = ResourceIds.headerLayer;
        LayerView headerLayer = (LayerView) rootView.findViewById(id);
        if (headerLayer != null) {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                id = ResourceIds.footer;
                View footerBinding = rootView.findViewById(id);
                if (footerBinding != null) {
                    // The nested bind does not update id. It receives only the footer view, so it
                    // looks up the footer's children within that subtree.
                    CheckboxButtonBinding bindFooterBinding = CheckboxButtonBinding.bind(footerBinding);
                    id = ResourceIds.toolbar;
                    ToolbarView toolbar = (ToolbarView) rootView.findViewById(id);
                    if (toolbar != null) {
                        return new ToolbarListBinding((LinearLayout) rootView, headerLayer, recyclerView, bindFooterBinding, toolbar);
                    }
                }
            }
        }
        // Names the resource whose lookup came back null, for example ResourceIds.toolbar when all
        // earlier views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
