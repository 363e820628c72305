/*
 * Binds a layout of seven views that is inflated straight into a required parent: three
 * DynamicProgressBadge views, a LinearLayout container, a RecyclerView and two text views. inflate
 * adds the layout's views to parent and hands parent to bind. bind finds the seven views by id in
 * a fixed order and builds the binding only when all are present. The first id not found ends the
 * search and is named in a thrown NullPointerException.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.progressbadge.DynamicProgressBadge;

public final class ProgressBadgeListBinding implements ViewBinding {
    /**
     * Holds the view that bind searched, which after inflate is the caller's parent; getRoot
     * returns it as a plain View.
     */
    @NonNull
    private final View root;

    @NonNull
    public final DynamicProgressBadge firstBadge;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DynamicProgressBadge secondBadge;

    /**
     * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final DynamicProgressBadge thirdBadge;

    private ProgressBadgeListBinding(@NonNull View root, @NonNull DynamicProgressBadge firstBadge,
                                     @NonNull LinearLayout container,
                                     @NonNull DynamicProgressBadge secondBadge,
                                     @NonNull RecyclerView list,
                                     @NonNull AppCompatTextView titleText,
                                     @NonNull AppCompatTextView subtitleText,
                                     @NonNull DynamicProgressBadge thirdBadge) {
        this.root = root;
        this.firstBadge = firstBadge;
        this.container = container;
        this.secondBadge = secondBadge;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thirdBadge = thirdBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressBadgeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent is required because the two-argument inflate attaches the layout's views to it
        // and returns it, and bind then uses it as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.progressBadgeList, parent);
        return bind(parent);
    }

    @NonNull
    public static ProgressBadgeListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves the missing one in id. For
        // example, with firstBadge and container found but secondBadge absent, the message names
        // secondBadge and badgeList is never searched for.
        missingId: {
            id = ViewIds.firstBadge;
            @Nullable DynamicProgressBadge firstBadge = (DynamicProgressBadge) ViewBindings.findChildViewById(rootView, id);
            if (firstBadge == null) {
                break missingId;
            }

            id = ViewIds.badgeListContainer;
            @Nullable LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.secondBadge;
            @Nullable DynamicProgressBadge secondBadge = (DynamicProgressBadge) ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }

            id = ViewIds.badgeList;
            @Nullable RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.badgeListTitle;
            @Nullable AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.badgeListSubtitle;
            @Nullable AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.thirdBadge;
            @Nullable DynamicProgressBadge thirdBadge = (DynamicProgressBadge) ViewBindings.findChildViewById(rootView, id);
            if (thirdBadge == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views, so every field of the
            // binding is set.
            return new ProgressBadgeListBinding(rootView, firstBadge, container, secondBadge, list,
                titleText, subtitleText, thirdBadge);
        }
        // getResourceName converts the int id into its full resource name, which is appended to
        // the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
