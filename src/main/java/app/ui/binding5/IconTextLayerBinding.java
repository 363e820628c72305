/*
 * Binds a layout whose root is a LinearLayout holding an icon, a text label and a LayerView.
 * inflate builds the root detached from parent and adds it only when attachToParent is true. bind
 * then finds the three children by id and casts the root itself to LinearLayout, so getRoot
 * returns that typed view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class IconTextLayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final LayerView layer;

    private IconTextLayerBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
                                 @NonNull AppCompatTextView label, @NonNull LayerView layer) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.layer = layer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params without attaching; when
        // attachToParent is true, the addView below needs parent to be non-null.
        @NonNull View root = inflater.inflate(LayoutIds.iconTextLayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextLayerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run icon, then label, then layer; the first one not found stops the block, and
        // the later ones are skipped.
        missingId: {
            id = ViewIds.iconTextIcon;
            @Nullable AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.iconTextLabel;
            @Nullable AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.iconTextLayer;
            @Nullable LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all three children are found, so a root
            // of another type throws ClassCastException here, not the missing-view error.
            return new IconTextLayerBinding((LinearLayout) rootView, icon, label, layer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
