/*
 * Binds the search screen layout: a LinearLayout root holding a chip group with two chips, a list,
 * a page description, inline feedback, a search field and a skeleton loader. bind looks up each
 * child by id in a fixed order and builds the binding only when all eight are found. Otherwise it
 * throws with the first missing id. inflate inflates the layout, optionally attaches it to the
 * parent, then delegates to bind.
 */
package accountpicker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import accountresources.Ids;
import accountresources.SearchLayoutIds;

/**
 * ViewBinding implementation for the search screen layout.
 */
public final class SearchScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and not exposed as a public field.
     */
    private final LinearLayout rootView;

    /**
     * Every public field below is non-null once bind returns, because bind throws rather than
     * construct with a missing view.
     */
    public final ChipGroup chipGroup;

    public final Chip chipFirst;

    public final Chip chipSecond;

    public final RecyclerView recyclerView;

    public final PageDescriptionView pageDescription;

    public final InlineFeedback inlineFeedback;

    public final SearchView searchView;

    public final SkeletonLoaderView skeletonLoader;

    private SearchScreenBinding(
            LinearLayout rootView,
            ChipGroup chipGroup,
            Chip chipFirst,
            Chip chipSecond,
            RecyclerView recyclerView,
            PageDescriptionView pageDescription,
            InlineFeedback inlineFeedback,
            SearchView searchView,
            SkeletonLoaderView skeletonLoader
    ) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.recyclerView = recyclerView;
        this.pageDescription = pageDescription;
        this.inlineFeedback = inlineFeedback;
        this.searchView = searchView;
        this.skeletonLoader = skeletonLoader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchScreenBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a check fails, control falls through with
        // this value, so the error names exactly the view that was not found.
        int id;
        id = Ids.chipGroup;
        // findChildViewById returns null when no descendant has the id. A view with the id but of
        // another type throws ClassCastException here instead of the missing-view error.
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        if (chipGroup != null) {
            id = Ids.chipFirst;
            Chip chipFirst = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipFirst != null) {
                id = Ids.chipSecond;
                Chip chipSecond = (Chip) ViewBindings.findChildViewById(rootView, id);
                if (chipSecond != null) {
                    id = Ids.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = Ids.pageDescription;
                        PageDescriptionView pageDescription = (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
                        if (pageDescription != null) {
                            id = Ids.inlineFeedback;
                            InlineFeedback inlineFeedback = (InlineFeedback) ViewBindings.findChildViewById(rootView, id);
                            if (inlineFeedback != null) {
                                id = Ids.searchView;
                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
                                if (searchView != null) {
                                    id = Ids.skeletonLoader;
                                    SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
                                    if (skeletonLoader != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // is cast to LinearLayout here, so a different root type
                                        // fails at this point.
                                        return new SearchScreenBinding((LinearLayout) rootView, chipGroup, chipFirst, chipSecond,
                                                recyclerView, pageDescription, inlineFeedback, searchView, skeletonLoader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chipGroup and chipFirst are found but chipSecond is not, id still equals
        // Ids.chipSecond, so its resource name goes into the message and later views are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and attachment happens below, so parent must
        // be non-null when attachToParent is true. bind runs after attaching.
        View root = inflater.inflate(SearchLayoutIds.searchScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
