/*
 * Binds a merge-style image item: inflate places the layout's views into the supplied parent and
 * binds that parent, which must hold one image view under ViewIds.image.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
    public final AppCompatImageView image;

    private final View root;

    private ImageItemBinding(View view, AppCompatImageView appCompatImageView) {
        this.root = view;
        this.image = appCompatImageView;
    }

    public static ImageItemBinding bind(View view) {
        int i = ViewIds.image;
        // A null result means the parent has no descendant with that ID, and the method throws
        // with the ID's resource name.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            return new ImageItemBinding(view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches to the non-null parent, so its returned view is
        // ignored and the parent itself is bound.
        layoutInflater.inflate(LayoutIds.view_image_item, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
