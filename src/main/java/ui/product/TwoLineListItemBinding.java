/*
 * Binds a list item layout whose ListItem root holds a two-line text item. bind makes a single
 * lookup and throws naming the id if it is missing, and inflate inflates, optionally attaches, and
 * binds.
 */
package ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import productresources.ProductLayoutIds;
import productresources.ProductViewIds;

/**
 * ViewBinding implementation for the two-line list item layout.
 */
public final class TwoLineListItemBinding implements ViewBinding {
    private final ListItem rootView;

    public final TwoLineTextItem twoLineText;

    private TwoLineListItemBinding(
            ListItem rootView,
            TwoLineTextItem twoLineText
    ) {
        this.rootView = rootView;
        this.twoLineText = twoLineText;
    }

    @Override
    public ListItem getRoot() {
        return rootView;
    }

    public static TwoLineListItemBinding bind(View rootView) {
        int id = ProductViewIds.textItem;
        // Shares the textItem id with the button list item binding but casts to TwoLineTextItem,
        // so a view of another type here throws ClassCastException.
        TwoLineTextItem twoLineText = (TwoLineTextItem) ViewBindings.findChildViewById(rootView, id);
        if (twoLineText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after the child is found, so a missing child is reported before
        // a wrong root type.
        return new TwoLineListItemBinding((ListItem) rootView, twoLineText);
    }

    public static TwoLineListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // below.
        View root = inflater.inflate(ProductLayoutIds.twoLineListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
