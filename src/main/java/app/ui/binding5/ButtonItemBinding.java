/*
 * Binds four views of a button item layout into typed fields: icon, title, subtitle and action
 * button. Unlike the other item bindings, inflateInto adds the layout's views straight into a
 * given parent and binds from that parent, so the stored root is the parent itself, typed as plain
 * View. bind throws when any of the four IDs is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#button_item}, inflated into its parent.
 */
public final class ButtonItemBinding implements ViewBinding {
    /**
     * Corresponding view for {@link View}.
     */
    private final View rootView;

    /**
     * Corresponding view for {@link AppCompatImageView}.
     */
    public final AppCompatImageView iconImage;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView titleText;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView subtitleText;

    /**
     * Corresponding view for {@link Button}.
     */
    public final Button actionButton;

    private ButtonItemBinding(final View rootView, final AppCompatImageView iconImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final Button actionButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static ButtonItemBinding bind(final View rootView) {
        // fieldId tracks the ID currently being looked up, so the failure message names the first
        // one missing; if button_icon and button_title are found but button_subtitle is not, the
        // exception names button_subtitle.
        int fieldId = ViewIds.button_icon;
        AppCompatImageView iconImage =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (iconImage != null) {
            fieldId = ViewIds.button_title;
            AppCompatTextView titleText =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (titleText != null) {
                fieldId = ViewIds.button_subtitle;
                AppCompatTextView subtitleText =
                        ViewBindings.findChildViewById(rootView, fieldId);
                if (subtitleText != null) {
                    fieldId = ViewIds.action_button;
                    Button actionButton =
                            ViewBindings.findChildViewById(rootView, fieldId);
                    if (actionButton != null) {
                        // No cast is applied here, so any View, including the parent passed by
                        // inflateInto, can serve as the root.
                        return new ButtonItemBinding(rootView, iconImage, titleText, subtitleText, actionButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout into the given parent and then calls {@link #bind(View)} with the parent.
     */
    public static ButtonItemBinding inflateInto(final LayoutInflater inflater,
            final ViewGroup parent) {
        // A parent is required because the inflated views are attached to it and then searched
        // from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root this two-argument inflate attaches the layout to parent, so its
        // views become children of parent.
        inflater.inflate(LayoutIds.button_item, parent);

        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
