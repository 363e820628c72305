/*
 * Binds the constraint-text layout: a ConstraintLayout root with a title text, an icon image, a
 * LayerView and a subtitle text. `inflate` builds the tree and passes it to `bind`. `bind`
 * resolves the children by id in the order title, icon, layer, subtitle and stops at the first one
 * that is absent. The result exposes each child as a public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import res.Ids;
import res.LayoutResources;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final AppCompatTextView subtitle;

    private ConstraintTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
            @NonNull LayerView layer, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.layer = layer;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for correct layout params but never lets the inflater attach.
        // addView below does that only when asked, so a null parent with attachToParent true
        // throws.
        View root = inflater.inflate(LayoutResources.constraintText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // Each step overwrites `id` before its lookup, so the shared throw below reports the first
        // missing child. For example, if title and icon exist but layer does not, the message is
        // built from Ids.layer.
        int id = Ids.title;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = Ids.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = Ids.layer;
                LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
                if (layer != null) {
                    id = Ids.subtitle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // Reached only when all four lookups succeeded. The cast throws
                        // ClassCastException if the layout root is not a ConstraintLayout.
                        return new ConstraintTextBinding((ConstraintLayout) rootView, title, icon,
                                layer, subtitle);
                    }
                }
            }
        }
        // Turns the failing id into its resource name so the exception shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
