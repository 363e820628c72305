/*
 * Binds a layout whose root is a SwipeRefreshLayout containing a button, a RecyclerView, a
 * skeleton loader and an included sub-layout bound through ButtonPageLayoutBinding. bind resolves
 * the four children in order and stops at the first absent ID, which it names in a
 * NullPointerException; the root is then cast and stored both as rootView and as refreshLayout.
 * The included binding performs its own five lookups and can throw on its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import resources.Ids;
import resources.LayoutResources;

public final class SwipeRefreshButtonBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Built by ButtonPageLayoutBinding.bind on the included view, so it carries that layout's
     * button, content and footer layouts and its own nested include.
     */
    @NonNull
    public final ButtonPageLayoutBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    /**
     * The root itself, not a looked-up child; it is the same object getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private SwipeRefreshButtonBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull Button actionButton,
            @NonNull ButtonPageLayoutBinding includedLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SkeletonLoaderView skeletonLoader,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeRefreshButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutResources.swipeRefreshButtonLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeRefreshButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup; e.g. if the button and include resolve but the recycler
        // does not, the break leaves Ids.listRecyclerView for the message.
        missingId: {
            id = Ids.listActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.includedLayout;
            View include1 = ViewBindings.findChildViewById(rootView, id);
            if (include1 == null) {
                break missingId;
            }
            // The nested binding runs right after the include is found, so its own missing-view
            // failure surfaces before this block checks the recycler and skeleton loader.
            ButtonPageLayoutBinding includedLayout = ButtonPageLayoutBinding.bind(include1);

            id = Ids.listRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Ids.listSkeletonLoader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            return new SwipeRefreshButtonBinding((SwipeRefreshLayout) rootView, actionButton, includedLayout, recyclerView, skeletonLoader, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
