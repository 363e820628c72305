/*
 * Binds a merge-style label: inflate adds the layout directly to the parent, and bind then
 * requires a single text view with ViewIds.label_text under whatever view it is given.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelBinding2 implements ViewBinding {
    public final AppCompatTextView label;

    /**
     * Holds the view handed to bind; through inflate that is the parent, so getRoot returns a view
     * the caller already owns.
     */
    private final View root;

    private LabelBinding2(View view, AppCompatTextView appCompatTextView) {
        this.root = view;
        this.label = appCompatTextView;
    }

    public static LabelBinding2 bind(View view) {
        int i = ViewIds.label_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            return new LabelBinding2(view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LabelBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent must be non-null because it receives the label's views and is then passed to
        // bind as the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.view_label, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
