/*
 * Binds a LinearLayout row holding an icon and a text, both required. bind finds each by ID below
 * the given view and casts that view itself to the root type. inflate inflates detached,
 * optionally adds the result to the parent, and binds it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LinearImageTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    private LinearImageTextBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Throws a NullPointerException naming the first absent ID, with icon checked before text. A
     * root that is not a LinearLayout fails at the final cast.
     */
    public static LinearImageTextBinding bind(View view) {
        int id;
        
        id = ViewIds.itemIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.itemText;
        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        return new LinearImageTextBinding((LinearLayout) view, icon, text);
    }

    public static LinearImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is false so the returned view is the row itself. The parent only supplies layout
        // parameters until addView runs.
        View root = inflater.inflate(LayoutIds.linearImageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
