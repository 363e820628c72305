/*
 * Binds a LinearLayout section that holds an inner section layout, two recycler lists and a title
 * between them. inflate builds the view tree and bind resolves the four children in the order
 * section, first list, title, second list. The binding is created only when all four are present.
 * Otherwise a NullPointerException names the first ID that could not be found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RecyclerSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is a separate LinearLayout found by ViewIds.section, distinct from the root.
     * getRoot() and section are not the same view.
     */
    @NonNull
    public final LinearLayout section;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView secondList;

    private RecyclerSectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout section,
            @NonNull RecyclerView firstList,
            @NonNull TextView title,
            @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.section = section;
        this.firstList = firstList;
        this.title = title;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so that bind always works on the section's own root view,
        // never on the parent.
        View root = inflater.inflate(LayoutIds.recyclerSection, parent, false);
        // Attachment needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSectionBinding bind(@NonNull View root) {
        int id;
        // id changes before every lookup. For example, when the section and the first list exist
        // but the title does not, the block exits with id equal to ViewIds.sectionTitle and the
        // second list is never searched.
        missingId: {
            id = ViewIds.section;
            LinearLayout section = ViewBindings.findChildViewById(root, id);
            if (section != null) {
                id = ViewIds.sectionFirstList;
                RecyclerView firstList = ViewBindings.findChildViewById(root, id);
                if (firstList != null) {
                    id = ViewIds.sectionTitle;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = ViewIds.sectionSecondList;
                        // The two RecyclerView fields come from different IDs, sectionFirstList
                        // and sectionSecondList, so each can take its own adapter.
                        RecyclerView secondList = ViewBindings.findChildViewById(root, id);
                        if (secondList != null) {
                            // The root is cast to LinearLayout only on this success path, after
                            // all four children are confirmed.
                            return new RecyclerSectionBinding((LinearLayout) root, section, firstList, title, secondList);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break from the block above, so id is always one of the four
        // section IDs.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
