/*
 * Binds an item layout rooted at a ConstraintLayout with a required title text and subtitle text.
 * inflate creates the item detached, adds it to the parent when asked, and binds the item root. So
 * getRoot returns the inflated layout rather than the parent.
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

public final class DualTextItemBinding implements ViewBinding {
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    private final ConstraintLayout root;

    private DualTextItemBinding(ConstraintLayout constraintLayout, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView) {
        this.root = constraintLayout;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    public static DualTextItemBinding bind(View view) {
        // The title is looked up first; if it is missing, the subtitle lookup never runs and the
        // error names ViewIds.title_text.
        int i = ViewIds.title_text;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = ViewIds.subtitle_text;
            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (subtitleTextView != null) {
                return new DualTextItemBinding((ConstraintLayout) view, titleTextView, subtitleTextView);
            }
        }
        // i holds the ID of the lookup that returned null, which is either title_text or
        // subtitle_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DualTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout parameters here; the item joins it only through the
        // addView below.
        View inflate = layoutInflater.inflate(LayoutIds.item_dual_text, viewGroup, false);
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
