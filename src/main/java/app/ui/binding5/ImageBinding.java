/*
 * Gives access to a single AppCompatImageView from the image layout. inflate places the layout's
 * views directly into parent and binds against parent, so getRoot returns the caller's own
 * container.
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

public final class ImageBinding implements ViewBinding {

    private final View rootView;
    public final AppCompatImageView imageView;

    private ImageBinding(View rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageBinding bind(View rootView) {
        int id = ViewIds.image;
        // The image is looked up among rootView's descendants, not matched against rootView
        // itself; a view of another class under this ID triggers a ClassCastException on
        // assignment.
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ImageBinding(rootView, imageView);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.image, parent);
        return bind(parent);
    }
}
