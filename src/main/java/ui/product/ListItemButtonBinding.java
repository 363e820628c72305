/*
 * Binds a list item layout whose ListItem root holds a button and a single-line text item. bind
 * finds the button, then the text item, and throws naming the first id not found. It casts the
 * root only after both lookups succeed. inflate inflates, optionally attaches, and binds.
 */
package ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import productresources.ProductLayoutIds;
import productresources.ProductViewIds;

/**
 * ViewBinding implementation for the list item button layout.
 */
public final class ListItemButtonBinding implements ViewBinding {
    private final ListItem rootView;

    public final Button button;

    public final SingleLineTextItem singleLineText;

    private ListItemButtonBinding(
            ListItem rootView,
            Button button,
            SingleLineTextItem singleLineText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.singleLineText = singleLineText;
    }

    @Override
    public ListItem getRoot() {
        return rootView;
    }

    public static ListItemButtonBinding bind(View rootView) {
        // Tracks the current lookup for the exception below. For example, if the button is absent,
        // the text item is never searched and the message names the button id.
        int id;
        id = ProductViewIds.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ProductViewIds.textItem;
            // The textItem id is cast to SingleLineTextItem here, so a view of another type with
            // that id throws ClassCastException.
            SingleLineTextItem singleLineText = (SingleLineTextItem) ViewBindings.findChildViewById(rootView, id);
            if (singleLineText != null) {
                return new ListItemButtonBinding((ListItem) rootView, button, singleLineText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        View root = inflater.inflate(ProductLayoutIds.listItemButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
