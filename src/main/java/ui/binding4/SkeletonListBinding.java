/*
 * Binds the skeleton list layout, whose root is a SkeletonLoaderView, to an included page
 * description and a RecyclerView found through items_recycler_view. The include is wrapped in
 * PageDescriptionViewBinding. bind needs only two lookups, because the root fills both root and
 * skeleton. A missing include or list throws a NullPointerException naming its id.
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

public final class SkeletonListBinding implements ViewBinding {
    @NonNull
    private final SkeletonLoaderView root;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as root, kept as a named field so callers can reach the skeleton by that name.
     */
    @NonNull
    public final SkeletonLoaderView skeleton;

    private SkeletonListBinding(@NonNull SkeletonLoaderView rootView,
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
    public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached so that the SkeletonLoaderView root, not parent, reaches bind.
        View root = inflater.inflate(LayoutIds.skeleton_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonListBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.included_layout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }

            // This nested bind is outside this method's null checks; only the lookup of the
            // include's root is reported through the message below.
            PageDescriptionViewBinding includedLayout_ =
                    PageDescriptionViewBinding.bind(includedLayout);
            // This layout names its list items_recycler_view, unlike the recycler_view id used by
            // the skeleton recycler binding, which is otherwise the same.
            id = IdResources.items_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast from the root instead of being searched for, since findChildViewById skips the
            // root view itself; it fails with ClassCastException if the root is of another type.
            SkeletonLoaderView skeleton = (SkeletonLoaderView) rootView;
            return new SkeletonListBinding((SkeletonLoaderView) rootView, includedLayout_,
                    recyclerView, skeleton);
        }
        // Example: if the include is present but the list is not, id equals
        // IdResources.items_recycler_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
