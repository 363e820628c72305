/*
 * Gives typed access to the views of the bottomsheet_options_list layout. The inflate method
 * inflates the layout without attaching it, adds it to the parent only when asked, and then hands
 * the result to bind. The bind method looks up each child by id in a fixed order and throws at the
 * first one it cannot find. The root is cast to LinearLayout and is stored twice, as the private
 * root and as contentLayout, so both always refer to the same view.
 */
package bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;

/**
 * Typed handles to the views of the bottomsheet_options_list layout, whose root is the vertical
 * contentLayout.
 */
public final class BottomSheetOptionsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final Button retryButton;

    private BottomSheetOptionsListBinding(@NonNull LinearLayout rootView, @NonNull TextView sheetTitle,
            @NonNull SearchView searchView, @NonNull FrameLayout listContainer,
            @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout errorLayout, @NonNull Button retryButton) {
        this.rootView = rootView;
        // The root view itself serves as contentLayout, so bind never looks it up and this field
        // always equals getRoot().
        this.contentLayout = rootView;
        this.sheetTitle = sheetTitle;
        this.searchView = searchView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOptionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent. Adding the root by hand afterwards gives the same tree, but when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.bottomsheet_options_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOptionsListBinding bind(@NonNull View rootView) {
        // Breaks out to report the first missing view.
        int id;
        // The variable id always holds the last id tried. Lookups run in the order sheetTitle,
        // searchView, listContainer, recyclerView, progressBar, errorLayout, retryButton, so a
        // layout that lacks both searchView and retryButton reports only searchView.
        missingId: {
            id = R.id.sheetTitle;
            TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (sheetTitle == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // This line is reached only when all seven children were found. A root that is not a
            // LinearLayout fails here with ClassCastException.
            return new BottomSheetOptionsListBinding((LinearLayout) rootView, sheetTitle, searchView,
                    listContainer, recyclerView, progressBar, errorLayout, retryButton);
        }
        // The id is turned into its full resource name for the message. For example, a missing
        // progressBar yields a message that ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
