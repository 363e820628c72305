/*
 * Binds the text_item layout by inflating it straight into the supplied parent and then searching
 * that parent for one TextView under the text id. The parent becomes the root returned by getRoot,
 * and the text field holds the view found. A parent without that id makes bind throw a
 * NullPointerException naming the id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextBinding2 implements ViewBinding {
    private final View rootView;
    public final TextView text;

    private TextBinding2(View rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static TextBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // rootView is stored uncast, so the root may be any view type as long as the text
                // id is found beneath it.
                return new TextBinding2(rootView, text);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The value returned by this inflate is discarded. The lookup runs on parent, where the
        // inflated views now live, so parent must be non-null.
        inflater.inflate(LayoutIds.text_item, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
