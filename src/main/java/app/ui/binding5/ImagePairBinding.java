/*
 * Binds the image pair layout: two AppCompatImageViews and an AppCompatTextView label. The
 * two-argument inflate merges the layout into parent and binds on parent, which then serves as
 * root. bind resolves the left icon, the right icon and the label in that order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImagePairBinding implements ViewBinding {

    /**
     * Set to whatever view bind received; after inflate this is the parent supplied by the caller.
     */
    private final View rootView;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView labelText;

    private ImagePairBinding(View rootView,
                             AppCompatImageView leftIcon,
                             AppCompatImageView rightIcon,
                             AppCompatTextView labelText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImagePairBinding bind(View rootView) {
        int id = ViewIds.leftIcon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // leftIcon and rightIcon share a type, so swapping their IDs would compile and bind each
        // field to the other image.
        id = ViewIds.rightIcon;
        AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.pairLabelText;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ImagePairBinding(rootView, leftIcon, rightIcon, labelText);
    }

    /**
     * There is no way to leave the views detached: they always join parent, and a null parent is
     * rejected before inflating.
     */
    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.imagePair, parent);
        return bind(parent);
    }
}
