/*
 * Binds a ConstraintLayout holding a title and a subtitle text. inflate produces the root from
 * LayoutIds.constraintText. bind casts that root, finds the two texts by ID and returns the
 * binding, throwing with the resource name of the first missing view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ConstraintTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself; bind assigns it from the cast root, so this field and getRoot()
     * return the same object.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private ConstraintTextBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends layout parameters; passing attachToParent true with a
        // null parent fails at addView below.
        View root = inflater.inflate(LayoutIds.constraintText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of another type fails at once with
        // ClassCastException, ahead of any missing-ID check.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id;
        // The title is looked up first, so if both texts are missing the exception names
        // constraintTitleText.
        missingId: {
            id = ViewIds.constraintTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.constraintSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ConstraintTextBinding(
                    (ConstraintLayout) rootView, contentLayout, titleText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
