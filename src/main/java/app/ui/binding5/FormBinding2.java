/*
 * Gives typed access to the children of a form layout. These are an edit text with its container,
 * a start icon, a checkbox, a subtitle, and a set of error views: icon, title, support button,
 * layer, spacing and content container. inflate inflates the layout directly into the given parent
 * and binds that parent, so the parent is the root; bind can also be called on an existing view.
 * bind looks up fourteen required children in a fixed order and builds the holder, or throws
 * naming the first id it fails to find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
    /**
     * The root as passed to bind, with no cast, so any View works. After inflate, it is the parent
     * group.
     */
    @NonNull
    private final View rootView;

    public final BogEditText bogEditText;

    public final CheckboxView checkboxView;

    public final FrameLayout editTextContainer;

    /**
     * Filled from the shared ViewIds.container id, the same id that ContainerBinding and
     * StatusCardBinding look up.
     */
    public final FrameLayout errorContentContainer;

    public final AppCompatImageView errorIcon;

    public final FrameLayout errorIconContainer;

    public final LayerView errorLayerView;

    public final Button errorSupportButton;

    public final TextView errorTitle;

    public final LinearLayout errorTitleContainer;

    public final Space errorTopSpace;

    public final AppCompatImageView startIcon;

    public final FrameLayout startIconContainer;

    /**
     * Filled from ViewIds.subtitle; the field name is spelled subTitle.
     */
    public final TextView subTitle;

    /**
     * The parameters follow alphabetical field order, which differs from the lookup order in bind.
     * Several parameters share a type: four FrameLayouts, and two each of AppCompatImageView and
     * TextView. Swapping two arguments of the same type would compile but cross-wire the fields.
     */
    private FormBinding2(@NonNull final View rootView, @NonNull final BogEditText bogEditText,
            @NonNull final CheckboxView checkboxView,
            @NonNull final FrameLayout editTextContainer,
            @NonNull final FrameLayout errorContentContainer,
            @NonNull final AppCompatImageView errorIcon,
            @NonNull final FrameLayout errorIconContainer,
            @NonNull final LayerView errorLayerView, @NonNull final Button errorSupportButton,
            @NonNull final TextView errorTitle,
            @NonNull final LinearLayout errorTitleContainer,
            @NonNull final Space errorTopSpace, @NonNull final AppCompatImageView startIcon,
            @NonNull final FrameLayout startIconContainer, @NonNull final TextView subTitle) {
        this.rootView = rootView;
        this.bogEditText = bogEditText;
        this.checkboxView = checkboxView;
        this.editTextContainer = editTextContainer;
        this.errorContentContainer = errorContentContainer;
        this.errorIcon = errorIcon;
        this.errorIconContainer = errorIconContainer;
        this.errorLayerView = errorLayerView;
        this.errorSupportButton = errorSupportButton;
        this.errorTitle = errorTitle;
        this.errorTitleContainer = errorTitleContainer;
        this.errorTopSpace = errorTopSpace;
        this.startIcon = startIcon;
        this.startIconContainer = startIconContainer;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null the break leaves this
        // block with that id still set, and control falls to the throw. Example: if the first five
        // children exist but no view has ViewIds.subtitle, the exception names the subtitle
        // resource and the nine later lookups never run.
        missingId: {
            id = ViewIds.startIconContainer;
            final FrameLayout startIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (startIconContainer == null) {
                break missingId;
            }

            id = ViewIds.startIcon;
            final AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = ViewIds.errorIconContainer;
            final FrameLayout errorIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorIconContainer == null) {
                break missingId;
            }

            id = ViewIds.errorIcon;
            final AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = ViewIds.errorTitleContainer;
            final LinearLayout errorTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorTitleContainer == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            final TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = ViewIds.errorTopSpace;
            final Space errorTopSpace = ViewBindings.findChildViewById(rootView, id);
            if (errorTopSpace == null) {
                break missingId;
            }

            id = ViewIds.errorTitle;
            final TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = ViewIds.checkboxView;
            final CheckboxView checkboxView = ViewBindings.findChildViewById(rootView, id);
            if (checkboxView == null) {
                break missingId;
            }

            id = ViewIds.errorSupportButton;
            final Button errorSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (errorSupportButton == null) {
                break missingId;
            }

            id = ViewIds.errorLayerView;
            final LayerView errorLayerView = ViewBindings.findChildViewById(rootView, id);
            if (errorLayerView == null) {
                break missingId;
            }

            id = ViewIds.editTextContainer;
            final FrameLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (editTextContainer == null) {
                break missingId;
            }

            id = ViewIds.bogEditText;
            final BogEditText bogEditText = ViewBindings.findChildViewById(rootView, id);
            if (bogEditText == null) {
                break missingId;
            }

            // The generic container id here must resolve to a FrameLayout, whereas
            // StatusCardBinding reads the same id as a ConstraintLayout.
            id = ViewIds.container;
            final FrameLayout errorContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContentContainer == null) {
                break missingId;
            }

            // Every local is non-null here, because each null check above would have broken out of
            // the block.
            return new FormBinding2(rootView, bogEditText, checkboxView, editTextContainer, errorContentContainer, errorIcon, errorIconContainer, errorLayerView, errorSupportButton, errorTitle, errorTitleContainer, errorTopSpace, startIcon, startIconContainer, subTitle);
        }
        // This line is reached only through a break, with id holding the child that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // This call attaches the form's views to parent, so parent must be the ViewGroup that will
        // host them; bind then searches under it.
        inflater.inflate(LayoutIds.form, parent);
        return bind(parent);
    }
}
