/*
 * Binds the linear_text_image layout: a LinearLayout root with a label, an image and a value text.
 * inflate creates the root detached, adds it to the parent when asked, and calls bind. bind finds
 * the three children by id and stores them with the root. The row field is not a separate child;
 * it is the root cast to LinearLayout, so row and getRoot refer to the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LinearTextImageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;
    public final LinearLayout row;
    public final ImageView image;
    public final TextView value;

    private LinearTextImageBinding(LinearLayout rootView, TextView label,
                                   LinearLayout row, ImageView image, TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.row = row;
        this.image = image;
        this.value = value;
    }

    /**
     * The lookup order is label, image, value. The root cast that fills row sits between the first
     * and second lookups.
     */
    public static LinearTextImageBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // This cast comes after the label lookup. If a root of the wrong type also lacks
                // the label, bind reports the missing label instead of throwing
                // ClassCastException.
                LinearLayout row = (LinearLayout) rootView;
                id = ViewIds.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    // If label and image exist but value does not, id is ViewIds.value when the
                    // break runs and the exception names it.
                    id = ViewIds.value;
                    TextView value = ViewBindings.findChildViewById(rootView, id);
                    if (value != null) {
                        return new LinearTextImageBinding((LinearLayout) rootView, label, row, image, value);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is used only for layout parameters here. A null parent works only when
        // attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.linear_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
