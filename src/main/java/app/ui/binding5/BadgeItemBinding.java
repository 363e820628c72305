/*
 * Binds the badge-item layout, a LinearLayout root holding a notification badge and a text label,
 * to typed fields. inflate creates the layout and passes it to bind, which fetches both children
 * by id and refuses to build a binding if either is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class BadgeItemBinding implements ViewBinding {
    public final NotificationBadgeView badge;
    public final AppCompatTextView label;
    private final LinearLayout root;

    private BadgeItemBinding(LinearLayout linearLayout, NotificationBadgeView notificationBadgeView, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.badge = notificationBadgeView;
        this.label = appCompatTextView;
    }

    public static BadgeItemBinding bind(View view) {
        // The badge is looked up under ViewIds.notificationBadge and the label under
        // ViewIds.badgeLabel. i keeps whichever id was tried last, so the throw below reports the
        // first one missing.
        int i = ViewIds.notificationBadge;
        NotificationBadgeView notificationBadgeView = (NotificationBadgeView) ViewBindings.findChildViewById(view, i);
        if (notificationBadgeView != null) {
            i = ViewIds.badgeLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                return new BadgeItemBinding((LinearLayout) view, notificationBadgeView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BadgeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. The view is added to it below only when z
        // is true.
        View inflate = layoutInflater.inflate(LayoutIds.badgeItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
