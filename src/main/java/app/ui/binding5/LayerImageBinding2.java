/*
 * Binds an item layout whose root is a LayerView containing a required image view under
 * ViewIds.layer_image. inflate creates the item detached, adds it to the parent only when
 * attachToParent is true, and binds the new root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerImageBinding2 implements ViewBinding {
    public final AppCompatImageView image;

    private final LayerView root;

    private LayerImageBinding2(LayerView layerView, AppCompatImageView appCompatImageView) {
        this.root = layerView;
        this.image = appCompatImageView;
    }

    public static LayerImageBinding2 bind(View view) {
        int i = ViewIds.layer_image;
        // The image must be a descendant of the root; if it is absent, the method throws with
        // layer_image's resource name before the root is cast.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // The root cast comes last, so a root of another type still passes the image check and
            // then throws ClassCastException.
            return new LayerImageBinding2((LayerView) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayerImageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.item_layer_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public LayerView getRoot() {
        return this.root;
    }
}
