/*
 * Binds a FrameLayout-rooted layout that holds a progress bar and a label. inflate creates the
 * layout detached and adds it to parent only when asked. bind then finds both children in order,
 * casts the root and returns the holder, or throws with the missing child's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final AppCompatTextView label;

    public final ProgressBar progressBar;

    /**
     * progressBar comes before label here. Their types differ, so swapping the arguments would
     * cause a compile error.
     */
    private ProgressBinding(@NonNull final FrameLayout rootView,
            @NonNull final ProgressBar progressBar, @NonNull final AppCompatTextView label) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        // Two lookups give three outcomes. A missing progressBar reports ViewIds.progressBar; a
        // missing label reports ViewIds.label; if both are present, the binding is returned.
        missingId: {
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

            return new ProgressBinding((FrameLayout) rootView, progressBar, label);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // A non-null parent supplies the root's layout parameters. A null parent leaves them unset
        // and must not be combined with attachToParent set to true, because addView below would
        // then be called on null.
        final View root = inflater.inflate(LayoutIds.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
