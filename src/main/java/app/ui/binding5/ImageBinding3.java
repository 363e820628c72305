/*
 * Binds the image_root layout, whose root is a single AppCompatImageView, so the root and the
 * image field are the same object. inflate creates the view detached, optionally adds it to the
 * parent, and passes it to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ImageBinding3 implements ViewBinding {
    private final AppCompatImageView rootView;
    public final AppCompatImageView image;

    private ImageBinding3(AppCompatImageView rootView, AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static ImageBinding3 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The explicit null check yields a NullPointerException naming rootView before any cast. A
        // root that is not an image view throws ClassCastException instead.
        return new ImageBinding3((AppCompatImageView) rootView, (AppCompatImageView) rootView);
    }

    public static ImageBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
