/*
 * Binds a CoordinatorLayout-rooted screen made of a toolbar, a SwipeRefreshLayout and a
 * RecyclerView. A caller either inflates through one of the two inflate overloads or binds an
 * existing tree; both paths resolve the three children by ID in the order recycler, refresh
 * layout, toolbar, throwing on the first one not found. coordinatorRoot and the private rootView
 * hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import resources.Ids;
import resources.LayoutResources;

public final class RecyclerRefreshLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Public alias of the root, set from the same cast value as rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarView toolbar;

    private RecyclerRefreshLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.coordinatorRoot = coordinatorRoot;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here and adding the view by hand below keeps the parent's layout params
        // while leaving attachment to the flag; a true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutResources.recyclerRefreshLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRefreshLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException before the children are checked.
        CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

        // After a break, id holds the last ID tried; e.g. if the recycler and refresh layout are
        // found but not the toolbar, the message names Ids.toolbar.
        missingId: {
            id = Ids.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Ids.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = Ids.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new RecyclerRefreshLayoutBinding(coordinatorRoot, coordinatorRoot, recyclerView, refreshLayout, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
