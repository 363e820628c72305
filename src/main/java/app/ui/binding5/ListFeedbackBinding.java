/*
 * Binds a LinearLayout root that contains a RecyclerView and an InlineFeedback. bind finds the two
 * children and then passes the root, cast to LinearLayout, both as the root and as
 * contentContainer. As a result, getRoot() and contentContainer are the same object.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never looked up by id; bind fills it with the root itself.
     */
    public final LinearLayout contentContainer;

    public final InlineFeedback fbList;

    public final RecyclerView rvList;

    private ListFeedbackBinding(@NonNull final LinearLayout rootView,
            @NonNull final RecyclerView rvList, @NonNull final InlineFeedback fbList,
            @NonNull final LinearLayout contentContainer) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.fbList = fbList;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFeedbackBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.rvList;
            final RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = ViewIds.fbList;
            final InlineFeedback fbList = ViewBindings.findChildViewById(rootView, id);
            if (fbList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout twice. A root of any other type throws
            // ClassCastException, but only after both lookups have succeeded.
            return new ListFeedbackBinding((LinearLayout) rootView, rvList, fbList, (LinearLayout) rootView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
