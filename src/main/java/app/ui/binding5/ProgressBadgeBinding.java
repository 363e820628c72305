/*
 * Binds five children of the progress badge layout under a ConstraintLayout root: an image, a
 * LinearLayout container, a dynamic progress badge and two texts. inflate builds the layout
 * detached, adds it to the parent when asked, and binds it. bind looks the ids up in a fixed order
 * and throws naming the first one missing. It casts the root only after every child is found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.progressbadge.DynamicProgressBadge;

public final class ProgressBadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from ViewIds.image, which ActionPanelBinding expects to be an animation view; here a
     * view of any type other than AppCompatImageView under that id throws ClassCastException.
     */
    public final AppCompatImageView imageView;

    public final LinearLayout container;

    public final DynamicProgressBadge progressBadge;

    public final AppCompatTextView titleView;

    /**
     * Bound from ViewIds.detailText, the same id CardAmountBinding uses for its value text.
     */
    public final AppCompatTextView subtitleView;

    /**
     * Argument order follows the lookup order; the two text parameters share a type, so the
     * compiler cannot catch them being swapped.
     */
    private ProgressBadgeBinding(ConstraintLayout rootView, AppCompatImageView imageView, LinearLayout container, DynamicProgressBadge progressBadge, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.progressBadge = progressBadge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressBadgeBinding bind(@NonNull View rootView) {
        // Carries the id under lookup; after a null result it is what the message reports.
        int id;
        missingId: {
            id = ViewIds.image;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.progressContainer;
                // The container is resolved from ViewIds.progressContainer and the badge next from
                // ViewIds.progressBadge; both must be present.
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ViewIds.progressBadge;
                    DynamicProgressBadge progressBadge = (DynamicProgressBadge) ViewBindings.findChildViewById(rootView, id);
                    if (progressBadge != null) {
                        id = ViewIds.progressTitle;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ViewIds.detailText;
                            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                // Reached only when all five lookups returned views; the cast to
                                // ConstraintLayout comes last.
                                return new ProgressBadgeBinding((ConstraintLayout) rootView, imageView, container, progressBadge, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // E.g. if the title is missing, id is ViewIds.progressTitle and the subtitle is never
        // looked up.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ProgressBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is attached only if the flag asks for
        // it.
        View root = inflater.inflate(LayoutIds.progressBadge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
