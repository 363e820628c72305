/*
 * Binds a ConstraintLayout form with a barrier and three text views. inflate creates the tree from
 * LayoutIds.barrierForm and hands its root to bind. bind exposes the root twice, as rootView and
 * as contentLayout, which are the same object. It then finds the barrier and the three texts by ID
 * in a fixed order and throws for the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class BarrierFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the same instance as the root, not a separate child view; bind takes it from the
     * cast root rather than finding it by ID.
     */
    public final ConstraintLayout contentLayout;

    public final Barrier barrier;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    private BarrierFormBinding(
                    @NonNull ConstraintLayout rootView,
                    @NonNull ConstraintLayout contentLayout,
                    @NonNull Barrier barrier,
                    @NonNull AppCompatTextView titleText,
                    @NonNull AppCompatTextView subtitleText,
                    @NonNull AppCompatTextView captionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarrierFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. Attaching waits for the flag below,
        // which needs a non-null parent when true.
        View root = inflater.inflate(LayoutIds.barrierForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierFormBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails here with
        // ClassCastException even when every child ID exists.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id;
        // id is overwritten before each lookup, and on a break it still holds the ID that failed,
        // which the exception turns into a resource name. For example, if only the title is
        // absent, the barrier lookup passes, id ends as barrierFormTitleText, and the subtitle and
        // caption are never searched.
        missingId: {
            id = ViewIds.barrierFormBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.barrierFormTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.barrierFormSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.barrierFormCaptionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new BarrierFormBinding((ConstraintLayout) rootView, contentLayout, barrier, titleText, subtitleText, captionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
