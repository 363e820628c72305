/*
 * Wraps the skeletonRecycler layout: a SkeletonLoaderView root holding an included page
 * description header and a RecyclerView. inflate creates the tree and passes it to bind, which can
 * also bind an existing tree. bind resolves the header, wraps it in PageDescriptionViewBinding,
 * then resolves the list. A missing view ends with a NullPointerException that names its id.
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

public final class SkeletonRecyclerBinding2 implements ViewBinding {
    private final SkeletonLoaderView root;

    public final PageDescriptionViewBinding headerSection;
    public final RecyclerView recyclerView;
    /**
     * Not looked up separately: it is the root view, also returned by getRoot().
     */
    public final SkeletonLoaderView skeletonLoader;

    private SkeletonRecyclerBinding2(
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
     * Two lookups, header first and then list, each inside the previous null check. An exception
     * from the nested header bind propagates before the list is searched.
     */
    public static SkeletonRecyclerBinding2 bind(View rootView) {
        int id = resources.IdResources.pageDescription;
        View headerSectionView = ViewBindings.findChildViewById(rootView, id);
        if (headerSectionView != null) {
            PageDescriptionViewBinding headerSection = PageDescriptionViewBinding.bind(headerSectionView);
            id = resources.IdResources.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast happens only once both children are found; any other root type throws
                // ClassCastException.
                SkeletonLoaderView root = (SkeletonLoaderView) rootView;
                return new SkeletonRecyclerBinding2(root, headerSection, recyclerView, root);
            }
        }
        // For example, if the header is found but the list is not, id equals recyclerView and its
        // resource name appears in the message.
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflation leaves the view detached (attachToRoot false). addView attaches it when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static SkeletonRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.skeletonRecycler, parent, false);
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
