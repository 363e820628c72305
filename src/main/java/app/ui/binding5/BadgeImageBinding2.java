/*
 * Wraps the badge-image layout, whose root is a BadgeRelativeLayout that also serves as the badge
 * field, plus one required image child. inflate creates the root detached, adds it to the parent
 * only when asked, and passes it to bind. bind casts the root and looks up the icon, throwing with
 * the missing id's name if the icon is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeImageBinding2 implements ViewBinding {
    @NonNull
    private final BadgeRelativeLayout rootView;

    /**
     * This is the same object as the root, since both references come from the same view in bind.
     */
    public final BadgeRelativeLayout badge;

    public final AppCompatImageView icon;

    private BadgeImageBinding2(@NonNull final BadgeRelativeLayout rootView,
            @NonNull final BadgeRelativeLayout badge, @NonNull final AppCompatImageView icon) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
    }

    @Override
    @NonNull
    public BadgeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeImageBinding2 bind(@NonNull final View rootView) {
        // The root itself is the badge layout; only the icon is looked up.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view message.
            final BadgeRelativeLayout badge = (BadgeRelativeLayout) rootView;
            // The icon is looked up via ViewIds.badgeIcon, not an id named icon.
            id = ViewIds.badgeIcon;
            final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new BadgeImageBinding2((BadgeRelativeLayout) rootView, badge, icon);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadgeImageBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.badgeImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
