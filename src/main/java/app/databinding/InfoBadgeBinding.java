/*
 * Binds the info-badge layout, whose root is a LayerView containing a badge text and an
 * InfoBadgeView. `inflate` creates the tree and hands it to `bind`. `bind` finds the two children
 * by id and exposes the root a second time as `layer`, so `layer` and `getRoot()` return the same
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.infobadge.InfoBadgeView;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import res.Ids;
import res.LayoutResources;

public final class InfoBadgeBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final InfoBadgeView badge;

    @NonNull
    public final LayerView layer;

    private InfoBadgeBinding(@NonNull LayerView rootView, @NonNull AppCompatTextView badgeText,
            @NonNull InfoBadgeView badge, @NonNull LayerView layer) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.badge = badge;
        this.layer = layer;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false only shapes the layout params. The explicit addView
        // attaches the view, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutResources.infoBadge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoBadgeBinding bind(@NonNull View rootView) {
        // Looks up badgeText first, then badge. `id` tracks the current lookup, so if badgeText
        // exists but badge does not, the error names Ids.badge.
        int id = Ids.badgeText;
        AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (badgeText != null) {
            id = Ids.badge;
            InfoBadgeView badge = (InfoBadgeView) ViewBindings.findChildViewById(rootView, id);
            if (badge != null) {
                // `layer` is not looked up. It is the root cast to LayerView, and a root of
                // another type throws ClassCastException here.
                LayerView layer = (LayerView) rootView;
                return new InfoBadgeBinding((LayerView) rootView, badgeText, badge, layer);
            }
        }
        // Shared failure path for either lookup. It reports the resource name of the id held when
        // the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
