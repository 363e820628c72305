/*
 * Binds the text_image layout by inflating it directly into a non-null parent, then resolving two
 * AppCompatTextViews and an AppCompatImageView from that parent. bind keeps rootView as a plain
 * View, so a parent of any type becomes the root that getRoot returns.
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

public final class TextImageBinding implements ViewBinding {
    private final View rootView;
    /**
     * title is found under the heading id, while subtitle and image use subheading and image_view.
     * Field names and id names differ throughout.
     */
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView image;

    private TextImageBinding(View rootView,
                             AppCompatTextView title, AppCompatTextView subtitle, AppCompatImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    /**
     * The order is heading, subheading, image_view. For example, if heading exists but subheading
     * is missing, id is ViewIds.subheading when the break runs, and that id alone is reported
     * whatever the state of image_view.
     */
    public static TextImageBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.heading;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.subheading;
                AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = ViewIds.image_view;
                    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        return new TextImageBinding(rootView, title, subtitle, image);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the binding reads its views from parent
        // and never holds the inflated result.
        inflater.inflate(LayoutIds.text_image, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
