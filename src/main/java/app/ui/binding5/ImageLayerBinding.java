/*
 * Binds a small card whose root is a LayerView holding an icon, a title and a subtitle. bind finds
 * the three children by ID, fails on the first one missing, and exposes the root twice, as root
 * and as layer. inflate inflates detached, optionally attaches the result, and binds the new view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class ImageLayerBinding implements ViewBinding {
    private final LayerView root;

    /**
     * Typed as a plain ImageView, so any ImageView subclass under this ID passes the cast.
     */
    public final ImageView icon;
    /**
     * Always the same object as root, because bind passes the cast root view for both.
     */
    public final LayerView layer;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private ImageLayerBinding(LayerView root, ImageView icon, LayerView layer,
                              AppCompatTextView title, AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.layer = layer;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ImageLayerBinding bind(View view) {
        View root = view;
        int id;
        
        id = ViewIds.layerIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.layerTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.layerSubtitle;
        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Both casts act on the one root view, so a root of another class fails here before
        // anything is built.
        return new ImageLayerBinding((LayerView) root, icon, (LayerView) root, title, subtitle);
    }

    public static ImageLayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Detached inflation returns the layout's own root. With attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(LayoutIds.imageLayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LayerView getRoot() {
        return root;
    }
}
