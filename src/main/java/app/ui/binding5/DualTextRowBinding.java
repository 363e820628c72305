/*
 * Binds a merge-style row. inflate attaches the row's views straight into the given parent and
 * binds that parent, and bind then finds two required text views beneath it. firstText comes from
 * ViewIds.label_text and secondText from ViewIds.second_text.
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

public final class DualTextRowBinding implements ViewBinding {
    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * Set to the view passed to bind, which after inflate is the caller's parent ViewGroup.
     */
    private final View root;

    private DualTextRowBinding(View view, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.root = view;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    public static DualTextRowBinding bind(View view) {
        // If label_text is missing, i still holds it at the throw and second_text is never
        // searched.
        int i = ViewIds.label_text;
        AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (firstTextView != null) {
            i = ViewIds.second_text;
            AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (secondTextView != null) {
                return new DualTextRowBinding(view, firstTextView, secondTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DualTextRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected up front, since the views are added to it and it becomes the
        // bound root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.view_dual_text_row, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
