/*
 * Binds an icon and a label that inflate adds straight into the caller's parent, then binds that
 * parent as the root and fails naming the first id that cannot be found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageTextBinding3 implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever View bind was called with.
     */
    private final View rootView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    private ImageTextBinding3(View rootView, AppCompatImageView iconView, AppCompatTextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        // Holds the icon id, then the label id, so the error path reports whichever lookup failed
        // first.
        int id;
        missingId: {
            id = ViewIds.labelIcon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ViewIds.labelText;
                AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelView != null) {
                    // No cast on the root, so any View containing both ids binds.
                    return new ImageTextBinding3(rootView, iconView, labelView);
                }
            }
            break missingId;
        }
        // E.g. if the icon is present but the label is not, the message names the
        // ViewIds.labelText resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views go straight into parent, so parent is the root handed to bind.
        inflater.inflate(LayoutIds.imageText, parent);
        return bind(parent);
    }
}
