/*
 * Binds the single_line_item layout, whose root is a ListItem containing one SingleLineTextItem
 * found by id. inflate builds the tree, optionally attaches it to parent, and calls bind. bind
 * throws a NullPointerException naming singleLineItem when that child is absent, and a
 * ClassCastException when the root is not a ListItem.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class SingleLineItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    /**
     * Resolved from R.id.singleLineItem; the ListItem root is reachable only through getRoot.
     */
    @NonNull
    public final SingleLineTextItem item;

    private SingleLineItemBinding(@NonNull final ListItem rootView,
            @NonNull final SingleLineTextItem item) {
        this.rootView = rootView;
        this.item = item;
    }

    @NonNull
    @Override
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the ListItem root; passing true would return parent
        // instead and break the cast in bind.
        View root = inflater.inflate(R.layout.single_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.singleLineItem;
            SingleLineTextItem item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // The cast happens only after the child is found, so a missing child is reported
            // before a wrong root type.
            return new SingleLineItemBinding((ListItem) rootView, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
