/*
 * Binds the layer_imageLayerView layout, whose root is a LayerView with one AppCompatImageView
 * child under the icon id. inflate creates the tree detached from the parent, adds it only when
 * asked, and then calls bind. bind stores the root and icon in final fields, which getRoot and
 * icon expose.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayerImageBinding3 implements ViewBinding {
    private final LayerView rootView;
    public final AppCompatImageView icon;

    private LayerImageBinding3(LayerView rootView, AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    /**
     * There is a single required child, so the labeled block either returns after finding icon or
     * breaks with id still set to ViewIds.icon. The failure message can only name that id.
     */
    public static LayerImageBinding3 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The cast to LayerView runs only after icon is found. A root of another type
                // whose icon is missing is therefore reported as a missing view, not as
                // ClassCastException.
                return new LayerImageBinding3((LayerView) rootView, icon);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayerImageBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layer_imageLayerView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LayerView getRoot() {
        return rootView;
    }
}
