/*
 * Binds an item layout whose root is a ConstraintLayout holding one required text view, found
 * under ViewIds.item_text. inflate builds the layout unattached, optionally adds it to the parent,
 * and hands the new root to bind.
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

public final class CaptionItemBinding implements ViewBinding {
    public final AppCompatTextView text;

    private final ConstraintLayout root;

    private CaptionItemBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.text = appCompatTextView;
    }

    public static CaptionItemBinding bind(View view) {
        int i = ViewIds.item_text;
        // The lookup searches the root's descendants; when it returns null the method falls
        // through to the throw, which names item_text.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            // The root is cast only after the child is found, so a root of another type that still
            // holds the child throws ClassCastException here.
            return new CaptionItemBinding((ConstraintLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CaptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.item_caption, viewGroup, false);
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
