/*
 * Binds the skeleton layout: a LayerView root containing a nested page-description view and a
 * SkeletonLoaderView. `inflate` creates the tree and passes it to `bind`. `bind` wraps the nested
 * view in its own binding and then finds the loader by id. The binding is built only when both are
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;
import res.Ids;
import res.LayoutResources;

public final class SkeletonBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final PageDescriptionViewBinding shimmer;

    @NonNull
    public final SkeletonLoaderView loader;

    private SkeletonBinding(@NonNull LayerView rootView,
            @NonNull PageDescriptionViewBinding shimmer, @NonNull SkeletonLoaderView loader) {
        this.rootView = rootView;
        this.shimmer = shimmer;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout params and attaches via addView, so attachToParent
        // true with a null parent throws.
        View root = inflater.inflate(LayoutResources.skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonBinding bind(@NonNull View rootView) {
        int id = Ids.shimmer;
        // The shimmer view is found as a plain View and passed to PageDescriptionViewBinding.bind.
        // That binding must succeed before the loader lookup runs.
        View shimmerView = ViewBindings.findChildViewById(rootView, id);
        if (shimmerView != null) {
            PageDescriptionViewBinding shimmer = PageDescriptionViewBinding.bind(shimmerView);
            id = Ids.loader;
            SkeletonLoaderView loader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                // Both children exist. The root must be a LayerView or this cast throws
                // ClassCastException.
                return new SkeletonBinding((LayerView) rootView, shimmer, loader);
            }
        }
        // `id` is Ids.shimmer if the nested view was absent, or Ids.loader if only the loader was
        // missing, and the message uses that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
