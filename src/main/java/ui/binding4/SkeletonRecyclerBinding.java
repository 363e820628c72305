/*
 * Binds the skeleton recycler layout, whose root is a SkeletonLoaderView, to an included page
 * description wrapped in PageDescriptionViewBinding and to a RecyclerView. bind looks up the
 * include and then the list. It reuses the root for both root and skeleton, so only two ids can
 * ever be reported missing. inflate inflates the layout detached, attaches it if asked, and
 * delegates to bind.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonRecyclerBinding implements ViewBinding {
    @NonNull
    private final SkeletonLoaderView root;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same view as root; the skeleton is the layout's root, not a child.
     */
    @NonNull
    public final SkeletonLoaderView skeleton;

    private SkeletonRecyclerBinding(@NonNull SkeletonLoaderView rootView,
                                    @NonNull PageDescriptionViewBinding includedLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SkeletonLoaderView skeleton) {
        this.root = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public SkeletonLoaderView getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root, which bind needs to cast.
        View root = inflater.inflate(LayoutIds.skeleton_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonRecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.included_layout;
            // Only the include's root is looked up here, as a plain View.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }

            // id is left unchanged for this call, so this nested bind is not covered by the
            // missing-id message below.
            PageDescriptionViewBinding includedLayout_ =
                    PageDescriptionViewBinding.bind(includedLayout);
            // The list is found through recycler_view, the id the refresh list binding also uses,
            // not through items_recycler_view.
            id = IdResources.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast instead of being looked up, because findChildViewById searches only the root's
            // descendants; a root of another type fails with ClassCastException.
            SkeletonLoaderView skeleton = (SkeletonLoaderView) rootView;
            return new SkeletonRecyclerBinding((SkeletonLoaderView) rootView, includedLayout_,
                    recyclerView, skeleton);
        }
        // Example: with the include missing, the block exits on the first check and id holds
        // IdResources.included_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
