/*
 * Binds the refresh list layout, whose root is a SwipeRefreshLayout, to an included page
 * description, a RecyclerView and a SkeletonLoaderView. bind finds the included view and wraps it
 * in PageDescriptionViewBinding, then looks up the list and the skeleton. It finally reuses the
 * root as refreshLayout. The first missing child ends the lookups with a NullPointerException that
 * names its id.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    /**
     * Nested binding over the included layout's root; the children inside the include are reached
     * through this object.
     */
    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SkeletonLoaderView skeleton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(@NonNull SwipeRefreshLayout rootView,
                               @NonNull PageDescriptionViewBinding includedLayout,
                               @NonNull RecyclerView recyclerView, @NonNull SkeletonLoaderView skeleton,
                               @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.skeleton = skeleton;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated detached so that bind receives the SwipeRefreshLayout root rather than parent.
        View root = inflater.inflate(LayoutIds.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.included_layout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }

            // This nested bind sits outside the null checks of this method; only the lookup above
            // it is reported through the missing-id message.
            PageDescriptionViewBinding includedLayout_ =
                    PageDescriptionViewBinding.bind(includedLayout);
            id = IdResources.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.skeleton;
            SkeletonLoaderView skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }

            // Taken from the root instead of being looked up, because findChildViewById searches
            // only below the root; root and refreshLayout therefore hold the same view.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            return new RefreshListBinding((SwipeRefreshLayout) rootView, includedLayout_, recyclerView,
                    skeleton, refreshLayout);
        }
        // Example: a layout that lacks skeleton gets here with id set to IdResources.skeleton,
        // after the include and the list were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
