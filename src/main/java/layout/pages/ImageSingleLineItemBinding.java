/*
 * Binds a list item layout whose root is a ListItem holding an image and a single-line text item.
 * inflate builds the tree and calls bind. bind looks up the icon and then the item, and builds the
 * holder only when both exist; otherwise it throws with the missing view's resource name.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageSingleLineItemBinding implements ViewBinding {
    private final ListItem root;

    public final AppCompatImageView icon;
    public final SingleLineTextItem item;

    private ImageSingleLineItemBinding(
        ListItem root,
        AppCompatImageView icon,
        SingleLineTextItem item
    ) {
        this.root = root;
        this.icon = icon;
        this.item = item;
    }

    @Override
    public ListItem getRoot() {
        return root;
    }

    public static ImageSingleLineItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.imageSingleLineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageSingleLineItemBinding bind(
              View rootView
    ) {
        // Set before each lookup so the shared throw names the view that failed; with no icon, the
        // item lookup never runs and id stays ViewIds.icon.
        int id;
iconJump:     {
            id = ViewIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break iconJump;
            }

itemJump:     {
            id = ViewIds.item;
            SingleLineTextItem item = (SingleLineTextItem) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break itemJump;
            }

            // The root cast comes last, so it runs only after both children are found and throws
            // ClassCastException if the root is not a ListItem.
            return new ImageSingleLineItemBinding(
                (ListItem) rootView,
                icon,
                item
            );

            }
        }
        // Reached only by a break; the resource name makes the missing view identifiable in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
