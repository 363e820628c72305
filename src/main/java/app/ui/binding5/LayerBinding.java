/*
 * Binds the layer layout, whose root is a LayerView containing an AppCompatImageView. The
 * one-argument inflate creates it with no parent; inflateAndAttach lets the caller supply a parent
 * for layout parameters and optionally add the view. Both go through bind, which casts the root
 * and then finds the image.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerBinding implements ViewBinding {

    private final LayerView rootView;
    public final LayerView layerView;
    public final AppCompatImageView imageView;

    private LayerBinding(LayerView rootView, LayerView layerView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.layerView = layerView;
        this.imageView = imageView;
    }

    @Override
    public LayerView getRoot() {
        return rootView;
    }

    public static LayerBinding bind(View rootView) {
        // Cast before any lookup, so a root of the wrong class fails with ClassCastException
        // before the image is checked; rootView and layerView end up as the same object.
        LayerView layerView = (LayerView) rootView;

        int id = ViewIds.layerImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new LayerBinding(layerView, layerView, imageView);
    }

    public static LayerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters generated from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    public static LayerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.layer, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
