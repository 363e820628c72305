/*
 * Binds the two_line_item layout, inflated straight into a non-null parent, and finds one
 * TwoLineTextItem in that parent under the item id. The parent itself is stored as the root
 * returned by getRoot, so the binding holds no separate view tree.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.TwoLineTextItem;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoLineItemBinding implements ViewBinding {
    private final View rootView;
    public final TwoLineTextItem item;

    private TwoLineItemBinding(View rootView, TwoLineTextItem item) {
        this.rootView = rootView;
        this.item = item;
    }

    public static TwoLineItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.item;
            // The assignment checks the lookup's type. A view with the item id that is not a
            // TwoLineTextItem throws ClassCastException instead of the missing-view
            // NullPointerException.
            TwoLineTextItem item = ViewBindings.findChildViewById(rootView, id);
            if (item != null) {
                return new TwoLineItemBinding(rootView, item);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // inflate attaches the views to parent, and bind then searches parent, not the inflated
        // result.
        inflater.inflate(LayoutIds.two_line_item, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
