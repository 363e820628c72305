/*
 * Binds the skeleton_list layout, whose root is a SkeletonLoaderView holding a RecyclerView and a
 * nested view bound through PageDescriptionViewBinding. bind finds the RecyclerView, then finds
 * the nested view's top element and hands it to PageDescriptionViewBinding.bind, so the nested
 * binding is built inside this one. The root itself fills skeletonLoader, which is therefore the
 * same object getRoot returns.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class SkeletonListBinding implements ViewBinding {
    @NonNull
    private final SkeletonLoaderView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view; its root is the view found under
     * R.id.pageDescriptionPlaceholder, and its own views are reached through it.
     */
    @NonNull
    public final PageDescriptionViewBinding pageDescription;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    private SkeletonListBinding(
            @NonNull final SkeletonLoaderView rootView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final PageDescriptionViewBinding pageDescription,
            @NonNull final SkeletonLoaderView skeletonLoader
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.pageDescription = pageDescription;
        this.skeletonLoader = skeletonLoader;
    }

    @NonNull
    @Override
    public SkeletonLoaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot false makes the call return the SkeletonLoaderView root that bind casts; a
        // true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.skeleton_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.skeletonRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.pageDescriptionPlaceholder;
            // Looked up as a plain View, because only the nested binding needs its concrete type.
            View pageDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (pageDescriptionView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind is not caught here and leaves this method
            // directly, bypassing the missing-id message below.
            PageDescriptionViewBinding pageDescription =
                    PageDescriptionViewBinding.bind(pageDescriptionView);

            // Cast rather than looked up; a root that is not a SkeletonLoaderView throws
            // ClassCastException after both lookups succeed.
            SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;

            return new SkeletonListBinding((SkeletonLoaderView) rootView, recyclerView,
                    pageDescription, skeletonLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
