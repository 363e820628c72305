/*
 * Binds a merge-style list row. inflate attaches the layout to the given parent and binds that
 * parent. bind then requires six children beneath it in a fixed order: leading icon, leading
 * layer, left and right containers, badge icon and a text view. The first null lookup ends the
 * chain and the method throws, so a partly built binding is never returned. The fields give
 * callers direct access to each child, and getRoot returns the parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayeredListBinding implements ViewBinding {
    public final AppCompatImageView badgeIcon;

    public final AppCompatImageView icon;

    public final LayerView layer;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    /**
     * Filled from the view with ViewIds.subtitle_text, not from an ID that matches the field name.
     */
    public final AppCompatTextView text;

    private final View root;

    private LayeredListBinding(View view, AppCompatImageView iconView, LayerView layerView, LinearLayout leftLayout, LinearLayout rightLayout, AppCompatImageView badgeIconView, AppCompatTextView appCompatTextView) {
        this.root = view;
        this.icon = iconView;
        this.layer = layerView;
        this.leftContainer = leftLayout;
        this.rightContainer = rightLayout;
        this.badgeIcon = badgeIconView;
        this.text = appCompatTextView;
    }

    public static LayeredListBinding bind(View view) {
        // Each step sets i to the ID just tried. For example, if the right container is missing, i
        // equals ViewIds.right_container and the badge icon and text lookups never run.
        int i = ViewIds.leading_icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = ViewIds.leading_layer;
            LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
            if (layerView != null) {
                i = ViewIds.left_container;
                LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (leftLayout != null) {
                    i = ViewIds.right_container;
                    LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (rightLayout != null) {
                        i = ViewIds.badge_icon;
                        AppCompatImageView badgeIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (badgeIconView != null) {
                            i = ViewIds.subtitle_text;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView != null) {
                                return new LayeredListBinding(view, iconView, layerView, leftLayout, rightLayout, badgeIconView, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayeredListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Rejects a null parent before inflating, since this form attaches the layout to it and
        // binds it as the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.view_layered_list, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
