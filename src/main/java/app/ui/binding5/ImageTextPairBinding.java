/*
 * Binds the image_text_pair layout, which is inflated directly into a caller-supplied parent
 * rather than producing a root of its own. inflate adds the layout's views to the parent. bind
 * then searches the parent for the image, title and subtitle ids, so the parent becomes the
 * binding's root and getRoot returns it.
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

public final class ImageTextPairBinding implements ViewBinding {
    private final View rootView;
    public final ImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private ImageTextPairBinding(View rootView,
                                 ImageView image, AppCompatTextView title, AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * rootView is kept as a plain View with no cast, so any view containing the three ids is
     * accepted. For example, if image and title exist but subtitle does not, id is
     * ViewIds.subtitle at the break.
     */
    public static ImageTextPairBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIds.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ViewIds.subtitle;
                    AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        return new ImageTextPairBinding(rootView, image, title, subtitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to the given root and its return value is
        // not kept. That is why parent must be non-null and why bind receives parent.
        inflater.inflate(LayoutIds.image_text_pair, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
