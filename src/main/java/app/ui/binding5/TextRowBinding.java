/*
 * Binds the text row layout's title, container and divider. inflate adds the layout's views
 * directly to parent and binds on parent, so getRoot returns the caller's view; bind looks up the
 * three IDs in order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextRowBinding implements ViewBinding {

    private final View rootView;
    public final TextView titleText;
    /**
     * Found by ID among rootView's descendants, so it is a view distinct from rootView even when
     * both are layouts.
     */
    public final ConstraintLayout container;
    public final View divider;

    private TextRowBinding(View rootView, TextView titleText, ConstraintLayout container, View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TextRowBinding bind(View rootView) {
        int id = ViewIds.rowTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The container must be a ConstraintLayout or a subclass; any other class under this ID
        // throws ClassCastException on assignment.
        id = ViewIds.rowContainer;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.rowDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new TextRowBinding(rootView, titleText, container, divider);
    }

    /**
     * There is no detached variant: the views always join parent, and parent is then the only
     * place bind searches.
     */
    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.textRow, parent);
        return bind(parent);
    }
}
