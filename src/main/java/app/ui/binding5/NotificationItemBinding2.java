/*
 * Binds a notification list item, a LinearLayout holding a notification badge, an icon and a text.
 * inflate creates the item from its layout resource and passes it to bind. bind checks the badge
 * first, then the icon, then the text, and builds the binding only when all three exist. Otherwise
 * it throws a NullPointerException naming the first missing ID. The icon and text use the same
 * ViewIds.itemIcon and ViewIds.itemText constants as IconTextBinding.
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
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class NotificationItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NotificationBadgeView badge;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

    private NotificationItemBinding2(
            @NonNull LinearLayout rootView,
            @NonNull NotificationBadgeView badge,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the item is created detached even when a parent is given, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutIds.notificationItem, parent, false);
        // A null parent combined with attachToParent true fails at addView, so attachment requires
        // a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding2 bind(@NonNull View root) {
        int id;
        missingId: {
            // The badge is searched first, so a layout lacking it is reported by the badge ID even
            // if the icon or text is also absent.
            id = ViewIds.notificationBadge;
            NotificationBadgeView badge = ViewBindings.findChildViewById(root, id);
            if (badge != null) {
                id = ViewIds.itemIcon;
                AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
                if (icon != null) {
                    id = ViewIds.itemText;
                    AppCompatTextView text = ViewBindings.findChildViewById(root, id);
                    if (text != null) {
                        // The arguments follow the constructor order of badge, icon and text, with
                        // the root cast to LinearLayout.
                        return new NotificationItemBinding2((LinearLayout) root, badge, icon, text);
                    }
                    // Only the innermost level breaks explicitly. When the badge or icon lookup
                    // fails, the if simply ends and control falls to the same throw, with id
                    // holding the failing ID.
                    break missingId;
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
