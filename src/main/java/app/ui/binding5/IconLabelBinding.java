/*
 * Binds an icon image and a label text under a LinearLayout root into typed fields. inflate
 * creates the layout detached, adds it to the parent if requested, and binds its root. bind throws
 * naming label_icon or label_text when either child is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#icon_label}.
 */
public final class IconLabelBinding implements ViewBinding {
    /**
     * Corresponding view for {@link LinearLayout}.
     */
    private final LinearLayout rootView;

    /**
     * Corresponding view for {@link AppCompatImageView}.
     */
    public final AppCompatImageView iconImage;

    /**
     * Corresponding view for {@link AppCompatTextView}.
     */
    public final AppCompatTextView labelText;

    private IconLabelBinding(final LinearLayout rootView, final AppCompatImageView iconImage, final AppCompatTextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static IconLabelBinding bind(final View rootView) {
        // fieldId starts at label_icon and switches to label_text only after the icon is found, so
        // the error names the first absent view.
        int fieldId = ViewIds.label_icon;
        AppCompatImageView iconImage =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (iconImage != null) {
            fieldId = ViewIds.label_text;
            AppCompatTextView labelText =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (labelText != null) {
                // The root must be a LinearLayout, or the cast throws even if both children exist.
                return new IconLabelBinding((LinearLayout) rootView, iconImage, labelText);
            }
        }
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static IconLabelBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // expects; parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.icon_label, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
