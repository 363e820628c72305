/*
 * Binds a layout whose root is itself a SkeletonLoaderView, holding an included page-description
 * sub-layout and a RecyclerView. bind first resolves the include and delegates it to
 * PageDescriptionViewBinding.bind, then finds the recycler; the first absent ID ends the block and
 * is named in the exception. The root appears both as rootView and as skeletonLoader.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import resources.Ids;
import resources.LayoutResources;

public final class SkeletonLayoutBinding implements ViewBinding {
    @NonNull
    private final SkeletonLoaderView rootView;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a looked-up child: bind fills it with the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    private SkeletonLayoutBinding(
            @NonNull SkeletonLoaderView rootView,
            @NonNull PageDescriptionViewBinding includedLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SkeletonLoaderView skeletonLoader
    ) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
    }

    @Override
    @NonNull
    public SkeletonLoaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation followed by an optional addView; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutResources.skeletonLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is found as a plain View because its own binding class, not this one,
            // resolves its inner children.
            id = Ids.includedLayout;
            View include1 = ViewBindings.findChildViewById(rootView, id);
            if (include1 == null) {
                break missingId;
            }
            PageDescriptionViewBinding includedLayout = PageDescriptionViewBinding.bind(include1);

            id = Ids.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast runs only after both lookups succeed; a root of another type throws
            // ClassCastException here rather than the missing-view exception.
            SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;
            return new SkeletonLayoutBinding((SkeletonLoaderView) rootView, includedLayout, recyclerView, skeletonLoader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
