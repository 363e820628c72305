/*
 * Binds a list item layout whose root is a ListItem holding a single SingleLineTextItem. inflate
 * builds the tree and calls bind. bind looks up that one child and either builds the holder or
 * throws, naming the missing id.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleLineTextItemBinding implements ViewBinding {
    private final ListItem root;

    public final SingleLineTextItem item;

    private SingleLineTextItemBinding(
        ListItem root,
        SingleLineTextItem item
    ) {
        this.root = root;
        this.item = item;
    }

    @Override
    public ListItem getRoot() {
        return root;
    }

    public static SingleLineTextItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.singleLineTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleLineTextItemBinding bind(
              View rootView
    ) {
        // With a single lookup, id at the throw is always ViewIds.item.
        int id;
itemJump:     {
            id = ViewIds.item;
            SingleLineTextItem item = (SingleLineTextItem) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break itemJump;
            }

            // The root cast happens only after the item is found; a non-ListItem root throws
            // ClassCastException.
            return new SingleLineTextItemBinding(
                (ListItem) rootView,
                item
            );
            }

        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
