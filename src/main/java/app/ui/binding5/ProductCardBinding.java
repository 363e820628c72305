/*
 * Binds a card layout rooted at a ConstraintLayout with a required title, icon and subtitle.
 * inflate builds the card detached, adds it to the parent when asked, and binds the card root.
 * bind then hands that same root to two fields, root and container.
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

public final class ProductCardBinding implements ViewBinding {
    /**
     * Always the same object as getRoot, because bind passes its cast root for both.
     */
    public final ConstraintLayout container;

    public final AppCompatTextView titleText;

    public final AppCompatImageView icon;

    public final AppCompatTextView subtitleText;

    private final ConstraintLayout root;

    private ProductCardBinding(ConstraintLayout constraintLayout, AppCompatTextView titleTextView, AppCompatImageView appCompatImageView, AppCompatTextView subtitleTextView, ConstraintLayout containerLayout) {
        this.root = constraintLayout;
        this.titleText = titleTextView;
        this.icon = appCompatImageView;
        this.subtitleText = subtitleTextView;
        this.container = containerLayout;
    }

    public static ProductCardBinding bind(View view) {
        // Lookups go title, icon, subtitle; the first one that is missing leaves its ID in i for
        // the exception message.
        int i = ViewIds.product_title;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = ViewIds.product_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = ViewIds.product_subtitle;
                AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (subtitleTextView != null) {
                    // Cast once and reused for root and container, so changes through either field
                    // affect the one view.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ProductCardBinding(constraintLayout, titleTextView, appCompatImageView, subtitleTextView, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProductCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the card stays out of the parent, which only shapes its layout
        // parameters.
        View inflate = layoutInflater.inflate(LayoutIds.item_product_card, viewGroup, false);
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
