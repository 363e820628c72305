/*
 * Gives typed access to the badge_image layout, whose root is a BadgeRelativeLayout holding an
 * AppCompatImageView and a LayerView. inflate builds the view tree detached from the parent and
 * adds it only when asked. It then passes the root to bind, which resolves both children once and
 * keeps them with the root in final fields. getRoot returns that root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class BadgeImageBinding implements ViewBinding {
    private final BadgeRelativeLayout rootView;
    public final AppCompatImageView icon;
    public final LayerView overlay;

    private BadgeImageBinding(BadgeRelativeLayout rootView, AppCompatImageView icon,
                              LayerView overlay) {
        this.rootView = rootView;
        this.icon = icon;
        this.overlay = overlay;
    }

    /**
     * The lookup order is icon, then layer. The root is cast to BadgeRelativeLayout only after
     * both lookups succeed.
     */
    public static BadgeImageBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ViewIds.layer;
                LayerView overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay != null) {
                    return new BadgeImageBinding((BadgeRelativeLayout) rootView, icon, overlay);
                }
            }
            break missingId;
        }
        // This line is reached only through the break, so id still holds the failed lookup. For
        // example, if the icon is found but the layer is absent, id is ViewIds.layer and
        // getResourceName turns it into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BadgeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.badge_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public BadgeRelativeLayout getRoot() {
        return rootView;
    }
}
