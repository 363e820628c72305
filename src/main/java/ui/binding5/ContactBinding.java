/*
 * Turns an already inflated view tree, whose root is a LayerView, into typed references to its
 * five required child views. bind looks up each id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that carries the resource name of that id. When it
 * returns, every field is non-null. QuickLinksEditBinding uses it for its header and footer
 * sections.
 */
package ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ThreeLineTextItem;

import app.resources.ids3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so that it satisfies the ViewBinding contract.
     */
    private final LayerView rootView;

    public final LayerView firstLayer;

    public final LayerView secondLayer;

    public final ThreeLineTextItem threeLineItem;

    public final EmptyWidget emptyState;

    public final AppCompatImageView icon;

    private ContactBinding(LayerView rootView, LayerView firstLayer, LayerView secondLayer,
            ThreeLineTextItem threeLineItem, EmptyWidget emptyState, AppCompatImageView icon) {
        this.rootView = rootView;
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
        this.threeLineItem = threeLineItem;
        this.emptyState = emptyState;
        this.icon = icon;
    }

    @Override
    public LayerView getRoot() {
        return rootView;
    }

    /**
     * The order of lookups decides which id gets reported when several are missing: firstLayer is
     * checked first and icon last.
     */
    public static ContactBinding bind(View rootView) {
        // a missing view leaves its id in 'id' for the error message
        int id;
        // Every break leaves id at the failed lookup's id, so the code after the block can name
        // exactly that view.
        missingId: {
            id = ViewIds.firstLayer;
            LayerView firstLayer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (firstLayer == null) {
                break missingId;
            }

            id = ViewIds.secondLayer;
            LayerView secondLayer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (secondLayer == null) {
                break missingId;
            }

            id = ViewIds.threeLineItem;
            ThreeLineTextItem threeLineItem = (ThreeLineTextItem) ViewBindings.findChildViewById(rootView, id);
            if (threeLineItem == null) {
                break missingId;
            }

            id = ViewIds.contactEmptyState;
            EmptyWidget emptyState = (EmptyWidget) ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a LayerView fails with a
            // ClassCastException rather than the missing-view error.
            return new ContactBinding((LayerView) rootView, firstLayer, secondLayer, threeLineItem,
                    emptyState, icon);
        }
        // Reached only through a break, so id is always the id of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
