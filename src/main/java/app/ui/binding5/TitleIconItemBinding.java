/*
 * Binds an item layout rooted at a ConstraintLayout with a required title text, description text
 * and icon image. inflate builds the item detached, adds it to the parent if asked, and binds the
 * item root. So getRoot returns the inflated layout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleIconItemBinding implements ViewBinding {
    public final AppCompatImageView icon;

    /**
     * Holds the view found under ViewIds.description_text.
     */
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    private final ConstraintLayout root;

    private TitleIconItemBinding(ConstraintLayout constraintLayout, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.icon = appCompatImageView;
    }

    public static TitleIconItemBinding bind(View view) {
        // Lookup order is title, description, icon. If the description is missing, i equals
        // ViewIds.description_text and the icon is never searched.
        int i = ViewIds.title_text;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = ViewIds.description_text;
            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (subtitleTextView != null) {
                i = ViewIds.icon_image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    // The root is cast only after all three children are found.
                    return new TitleIconItemBinding((ConstraintLayout) view, titleTextView, subtitleTextView, appCompatImageView);
                }
            }
        }
        // Reached only after a null lookup, with i naming the child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TitleIconItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.item_title_icon, viewGroup, false);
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
