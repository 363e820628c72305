/*
 * Binds the icon row layout, whose root is a LinearLayout holding a title TextView and an
 * ImageView. inflate creates the row detached, optionally adds it to parent, and then passes the
 * new root to bind, which resolves both children by ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IconRowBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView titleText;
    public final ImageView iconView;

    private IconRowBinding(LinearLayout rootView, TextView titleText, ImageView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconRowBinding bind(View rootView) {
        int id = ViewIds.iconRowTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.iconRowIcon;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to LinearLayout comes only after both lookups succeed, so a missing child is
        // reported before a wrong root type.
        return new IconRowBinding((LinearLayout) rootView, titleText, iconView);
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; with attachToParent true, a null parent
        // fails at addView.
        View rootView = inflater.inflate(LayoutIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
