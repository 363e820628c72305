/*
 * Binds the loading layout's image, container, caption and progress bar. inflate puts the layout's
 * views straight into parent and then binds on parent, which becomes the root; bind finds the four
 * views in order and throws a NullPointerException naming the first ID that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LoadingBinding implements ViewBinding {

    /**
     * Typed as plain View because after inflate it is the caller's parent, whose class this
     * binding does not constrain.
     */
    private final View rootView;
    public final AppCompatImageView imageView;
    /**
     * Found by ID among rootView's descendants, so it is a separate view from rootView, not the
     * root itself.
     */
    public final ConstraintLayout container;
    public final AppCompatTextView captionText;
    public final ProgressBar progressBar;

    private LoadingBinding(View rootView,
                           AppCompatImageView imageView,
                           ConstraintLayout container,
                           AppCompatTextView captionText,
                           ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.captionText = captionText;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Fails fast: a missing view throws before later IDs are looked up, and a view found under the
     * right ID but of another class throws ClassCastException on assignment.
     */
    public static LoadingBinding bind(View rootView) {
        int id = ViewIds.loadingImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.loadingContainer;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.loadingCaptionText;
        AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new LoadingBinding(rootView, imageView, container, captionText, progressBar);
    }

    /**
     * A null parent is rejected up front because parent both receives the inflated views and is
     * the view that bind searches.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.loading, parent);
        return bind(parent);
    }
}
