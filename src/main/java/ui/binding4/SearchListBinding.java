/*
 * Binds the search list layout to typed fields for a PageDescriptionView, a RecyclerView, a
 * SearchView and a SkeletonLoaderView under a LinearLayout root. Here the page description is a
 * direct child view, not an included layout wrapped in a nested binding as in the refresh and
 * skeleton list bindings. inflate creates the tree and passes it to bind. bind looks up each child
 * in order and throws, naming the first missing id.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PageDescriptionView description;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SkeletonLoaderView skeleton;

    private SearchListBinding(@NonNull LinearLayout rootView, @NonNull PageDescriptionView description,
                              @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
                              @NonNull SkeletonLoaderView skeleton) {
        this.root = rootView;
        this.description = description;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Detached inflation makes the LinearLayout root the value passed to bind; addView
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            // The order description, recycler_view, search_view, skeleton decides which id the
            // error reports when more than one view is missing.
            id = IdResources.description;
            PageDescriptionView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = IdResources.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // In this layout the skeleton is a child, so it is searched for; in the
            // skeleton-rooted bindings it is the root itself.
            id = IdResources.skeleton;
            SkeletonLoaderView skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }

            // Every field is non-null at this point, but a root that is not a LinearLayout still
            // fails on the cast with ClassCastException.
            return new SearchListBinding((LinearLayout) rootView, description, recyclerView, searchView,
                    skeleton);
        }
        // Example: if only search_view is missing, description and recycler_view are found first
        // and id holds IdResources.search_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
