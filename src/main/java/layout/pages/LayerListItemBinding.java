/*
 * Binds a list item layout whose root is a ListItem holding a text view and a layer view. inflate
 * builds the tree and calls bind. bind finds the text and then the layer, and builds the holder
 * only when both exist; otherwise it throws with the resource name of the first missing view.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerListItemBinding implements ViewBinding {
    private final ListItem root;

    public final AppCompatTextView text;
    public final LayerView layer;

    private LayerListItemBinding(
        ListItem root,
        AppCompatTextView text,
        LayerView layer
    ) {
        this.root = root;
        this.text = text;
        this.layer = layer;
    }

    @Override
    public ListItem getRoot() {
        return root;
    }

    public static LayerListItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // The view is inflated unattached so the parent's layout params apply; addView attaches it
        // only on request.
        final View root = inflater.inflate(LayoutIds.layerListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayerListItemBinding bind(
              View rootView
    ) {
        // Set before each lookup so the final throw names the failed view; with text found but no
        // layer, id is ViewIds.layer.
        int id;
textJump:     {
            id = ViewIds.text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break textJump;
            }

layerJump:     {
            id = ViewIds.layer;
            LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break layerJump;
            }

            // The ListItem cast of the root runs only after both children are found, and throws
            // ClassCastException if the root is another type.
            return new LayerListItemBinding(
                (ListItem) rootView,
                text,
                layer
            );

            }
        }
        // Reached only through a break, with id still naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
