/*
 * Binds a list item layout whose root is a ListItem holding an image, a layer overlay and a
 * single-line text item. inflate builds the tree and calls bind. bind finds the three children in
 * order and builds the holder only if all of them exist; otherwise it throws, naming the first
 * missing id.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLayerListItemBinding implements ViewBinding {
    private final ListItem root;

    public final AppCompatImageView icon;
    public final LayerView layer;
    public final SingleLineTextItem item;

    private ImageLayerListItemBinding(
        ListItem root,
        AppCompatImageView icon,
        LayerView layer,
        SingleLineTextItem item
    ) {
        this.root = root;
        this.icon = icon;
        this.layer = layer;
        this.item = item;
    }

    @Override
    public ListItem getRoot() {
        return root;
    }

    public static ImageLayerListItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // The view is inflated unattached so the parent's layout params apply; addView attaches it
        // only when asked.
        final View root = inflater.inflate(LayoutIds.imageLayerListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageLayerListItemBinding bind(
              View rootView
    ) {
        // Holds the id being searched, so the throw below reports the view that was missing; with
        // icon and layer found but no item, it names ViewIds.item.
        int id;
iconJump:     {
            id = ViewIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break iconJump;
            }

layerJump:     {
            // The layer field is read from the layerOverlay id, so the field name and the id
            // differ.
            id = ViewIds.layerOverlay;
            LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break layerJump;
            }

itemJump:     {
            id = ViewIds.item;
            SingleLineTextItem item = (SingleLineTextItem) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break itemJump;
            }

            // The root is cast only after all three children are found, so a root of the wrong
            // type shows up as a ClassCastException, never as a missing-id message.
            return new ImageLayerListItemBinding(
                (ListItem) rootView,
                icon,
                layer,
                item
            );

            }
        }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
