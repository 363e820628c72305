/*
 * Binds the offers screen layout to typed view references. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each of the ten child views by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Callers
 * reach the children through the public final fields and the root through getRoot. Nothing here
 * keeps state beyond those references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

/**
 * Binding of business_offers_screen: toolbar, search, the filter button and quick-filter chips,
 * and the offers list with its loading indicator and message (empty or error) with one action.
 */
public final class BusinessOffersScreenBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, which returns it typed as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final SearchView search;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final Chip popularChip;

    @NonNull
    public final Chip soonFinishedChip;

    @NonNull
    public final Chip newChip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PageDescriptionView message;

    @NonNull
    public final Button messageButton;

    private BusinessOffersScreenBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView toolbar,
            @NonNull SearchView search, @NonNull ImageButton filterButton, @NonNull Chip popularChip,
            @NonNull Chip soonFinishedChip, @NonNull Chip newChip, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progress, @NonNull PageDescriptionView message, @NonNull Button messageButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.search = search;
        this.filterButton = filterButton;
        this.popularChip = popularChip;
        this.soonFinishedChip = soonFinishedChip;
        this.newChip = newChip;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.message = message;
        this.messageButton = messageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessOffersScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached; the caller adds it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessOffersScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
        // parent, so bind always receives the LinearLayout; the parent is still passed so that it
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.business_offers_screen, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as attaching during inflation;
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessOffersScreenBinding bind(@NonNull View rootView) {
        // Breaks out to report the first missing view.
        int id;
        // Each lookup sets id before it searches, so when a break leaves the block id still holds
        // the id that was not found. For example, if the toolbar and search are found but the
        // filter button is not, the message names offersFilterButton and the chips are never
        // looked up.
        missingId: {
            id = R.id.offersToolbar;
            // findChildViewById searches the root's children for the id and returns null when none
            // has it; the check below turns that null into a break.
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.offersSearch;
            SearchView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.offersFilterButton;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.offersPopularChip;
            Chip popularChip = ViewBindings.findChildViewById(rootView, id);
            if (popularChip == null) {
                break missingId;
            }
            id = R.id.offersSoonFinishedChip;
            Chip soonFinishedChip = ViewBindings.findChildViewById(rootView, id);
            if (soonFinishedChip == null) {
                break missingId;
            }
            id = R.id.offersNewChip;
            Chip newChip = ViewBindings.findChildViewById(rootView, id);
            if (newChip == null) {
                break missingId;
            }
            id = R.id.offersRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.offersProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.offersMessage;
            PageDescriptionView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.offersMessageButton;
            Button messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed; the cast needs the layout's root to be a
            // LinearLayout, or it throws ClassCastException.
            return new BusinessOffersScreenBinding((LinearLayout) rootView, toolbar, search, filterButton,
                    popularChip, soonFinishedChip, newChip, recyclerView, progress, message, messageButton);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
