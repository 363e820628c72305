/*
 * Binds a navigation menu item, whose root is the design-system NavigationMenuItemLayout, to its
 * icon and label. bind looks up ViewIds.menuIcon and then ViewIds.menuLabel, and builds the
 * binding only when both exist. inflate creates the item from LayoutIds.navigationMenuItem and
 * then binds it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.navigation.navigationmenu.NavigationMenuItemLayout;

public final class NavigationMenuItemBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    private final NavigationMenuItemLayout root;

    private NavigationMenuItemBinding(NavigationMenuItemLayout navigationMenuItemLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.root = navigationMenuItemLayout;
        this.icon = appCompatImageView;
        this.label = appCompatTextView;
    }

    public static NavigationMenuItemBinding bind(View view) {
        int i = ViewIds.menuIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = ViewIds.menuLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                // The root is cast to NavigationMenuItemLayout, so bind accepts only that view
                // type even when both children are present.
                return new NavigationMenuItemBinding((NavigationMenuItemLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        // i holds the id that failed. If the icon is missing, the label is never looked up and the
        // message names ViewIds.menuIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.navigationMenuItem, viewGroup, false);
        // With z false the item stays detached, and the caller is left to add it later.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public NavigationMenuItemLayout getRoot() {
        return this.root;
    }
}
