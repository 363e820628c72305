/*
 * Binding for a search list layout under a LinearLayout root: a page description, a list, a search
 * field and a loader. inflate delegates to bind, which finds all four children in order and throws
 * NullPointerException naming the first id not found.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pagesres.LayoutIds;
import pagesres.ViewIds;

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All four child fields are final and, once bind returns, non-null.
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final PageDescriptionView pageDescription;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SearchView search;
    @NonNull
    public final SkeletonLoaderView loader;

    private SearchListBinding(
            @NonNull LinearLayout root,
            @NonNull PageDescriptionView pageDescription,
            @NonNull RecyclerView list,
            @NonNull SearchView search,
            @NonNull SkeletonLoaderView loader
    ) {
        this.root = root;
        this.pageDescription = pageDescription;
        this.list = list;
        this.search = search;
        this.loader = loader;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only a three-argument inflate is offered; pass null and false to get a detached root.
     */
    @NonNull
    public static SearchListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached, so the returned view is the LinearLayout root; parent only supplies
        // layout params.
        View root = inflater.inflate(LayoutIds.search_list_layout, parent, false);
        // Requires a non-null parent when attaching, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its id.
        int id;
        missingId:
        {
            // Lookups run top to bottom; the first null breaks to the error path with id naming
            // that view.
            id = ViewIds.pageDescription;
            // If a view with this id is of a different type, the cast throws ClassCastException.
            PageDescriptionView pageDescription = (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            id = ViewIds.searchList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.search;
            SearchView search = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = ViewIds.secondLoader;
            SkeletonLoaderView loader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Reached when all four views exist; a root that is not a LinearLayout throws
            // ClassCastException on this cast.
            return new SearchListBinding(
                    (LinearLayout) rootView,
                    pageDescription,
                    list,
                    search,
                    loader
            );
        }
        // Converts the stored id to its resource name, so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
