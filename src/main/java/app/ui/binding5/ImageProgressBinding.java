/*
 * Binds a FrameLayout-rooted layout that holds an icon, a progress bar and a label. inflate
 * creates the layout detached from the parent and adds it only when asked. bind then finds the
 * three children by id in that order, casts the root, and builds the holder or throws with the
 * missing id's name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from ViewIds.progressIcon.
     */
    public final AppCompatImageView icon;

    public final AppCompatTextView label;

    public final ProgressBar progressBar;

    /**
     * progressBar comes before label here, unlike the field order. Their types differ, so swapping
     * them would not compile.
     */
    private ImageProgressBinding(@NonNull final FrameLayout rootView,
            @NonNull final AppCompatImageView icon, @NonNull final ProgressBar progressBar,
            @NonNull final AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageProgressBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.progressIcon;
            final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Uses the same ViewIds.progressBar and ViewIds.label ids as ProgressBinding, which
            // binds this pair without the icon.
            id = ViewIds.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.label;
            final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all three lookups succeed. So a root of
            // the wrong type that also lacks a child reports the missing id first.
            return new ImageProgressBinding((FrameLayout) rootView, icon, progressBar, label);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageProgressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.imageProgress, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
