/*
 * Binds an item layout rooted at a ConstraintLayout that must contain a text view under
 * ViewIds.item_text. inflate makes it detached, optionally adds it to the parent, and binds the
 * new root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding2 implements ViewBinding {
    public final AppCompatTextView text;

    private final ConstraintLayout root;

    private TextItemBinding2(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.text = appCompatTextView;
    }

    public static TextItemBinding2 bind(View view) {
        int i = ViewIds.item_text;
        // Searches the root's descendants for item_text; a null result skips construction and
        // reaches the throw below.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            // The root is cast only once the text view is found; a root of another type throws
            // ClassCastException.
            return new TextItemBinding2((ConstraintLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TextItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and adding manually lets the parent supply layout parameters
        // without attaching the item unless asked.
        View inflate = layoutInflater.inflate(LayoutIds.item_text_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
