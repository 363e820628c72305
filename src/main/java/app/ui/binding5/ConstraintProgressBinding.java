/*
 * Binds a progress card whose root is a ConstraintLayout holding a title, a subtitle, a progress
 * view and three more text lines. bind looks up the six children in a fixed order and stops with a
 * NullPointerException naming the first ID it does not find. The root is cast and stored only
 * after all six lookups pass. inflate always inflates detached, adds the result to the parent when
 * asked, and binds the inflated view, so getRoot returns that new ConstraintLayout and not the
 * parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.progressbar.ProgressBarView;

public final class ConstraintProgressBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so callers of getRoot need no cast.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ProgressBarView progressView;
    public final AppCompatTextView valueText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;

    private ConstraintProgressBinding(ConstraintLayout root, AppCompatTextView titleText,
                                      AppCompatTextView subtitleText, ProgressBarView progressView, AppCompatTextView valueText,
                                      AppCompatTextView detailText, AppCompatTextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressView = progressView;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Every ID is required. findChildViewById searches only the descendants of view and never view
     * itself, so each of the six must sit below the root.
     */
    public static ConstraintProgressBinding bind(View view) {
        int id;
        
        id = ViewIds.progressTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressSubtitle;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressView;
        // A child under this ID that is not a ProgressBarView fails the cast before the null check
        // is reached.
        ProgressBarView progressView = (ProgressBarView) ViewBindings.findChildViewById(view, id);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressValue;
        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressDetail;
        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressFooter;
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Construction happens only after all six lookups succeed, so a binding never holds a null
        // field. A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new ConstraintProgressBinding((ConstraintLayout) view, titleText, subtitleText, progressView, valueText, detailText, footerText);
    }

    public static ConstraintProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach set to false makes inflate return the layout's own root instead of parent, which
        // is the view bind needs. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.constraintProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
