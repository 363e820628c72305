/*
 * Wraps a list screen whose top-level view is a SkeletonLoaderView holding an included page
 * description header and a RecyclerView. inflate builds the tree from the skeletonList layout and
 * hands it to bind. bind finds the header and list by id and wraps the header in
 * PageDescriptionViewBinding. If either lookup fails, it throws a NullPointerException naming the
 * missing id.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonListBinding2 implements ViewBinding {
    private final SkeletonLoaderView root;

    public final PageDescriptionViewBinding headerSection;
    public final RecyclerView recyclerView;
    /**
     * Same instance as root and getRoot(); bind passes the cast root for both.
     */
    public final SkeletonLoaderView skeletonLoader;

    private SkeletonListBinding2(
        SkeletonLoaderView root,
        PageDescriptionViewBinding headerSection,
        RecyclerView recyclerView,
        SkeletonLoaderView skeletonLoader
    ) {
        this.root = root;
        this.headerSection = headerSection;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
    }

    /**
     * The header is looked up and bound first. If its nested bind throws, the exception propagates
     * and the RecyclerView is never searched.
     */
    public static SkeletonListBinding2 bind(View rootView) {
        int id = resources.IdResources.pageDescription;
        View headerSectionView = ViewBindings.findChildViewById(rootView, id);
        if (headerSectionView != null) {
            PageDescriptionViewBinding headerSection = PageDescriptionViewBinding.bind(headerSectionView);
            id = resources.IdResources.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // Cast after both lookups succeed; a root that is not a SkeletonLoaderView throws
                // ClassCastException here.
                SkeletonLoaderView root = (SkeletonLoaderView) rootView;
                return new SkeletonListBinding2(root, headerSection, recyclerView, root);
            }
        }
        // id is either pageDescription or recyclerView, whichever lookup returned null.
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates with attachToRoot false and attaches with addView only when attachToParent is true,
     * which then needs a non-null parent.
     */
    public static SkeletonListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.skeletonList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public SkeletonLoaderView getRoot() {
        return root;
    }
}
