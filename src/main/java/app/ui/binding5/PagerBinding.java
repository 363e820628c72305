/*
 * Binds the pager layout, a ConstraintLayout holding two Guidelines, a ViewPager2 and a
 * FrameLayout. inflate creates the layout detached, optionally adds it to parent, and hands the
 * new root to bind, which resolves the four children by ID and finally casts the root to
 * ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PagerBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * The two Guidelines are looked up like any other child, so a layout lacking either one fails
     * bind.
     */
    public final Guideline topGuideline;
    public final ViewPager2 pager;
    public final FrameLayout contentFrame;
    public final Guideline bottomGuideline;

    private PagerBinding(ConstraintLayout rootView,
                         Guideline topGuideline,
                         ViewPager2 pager,
                         FrameLayout contentFrame,
                         Guideline bottomGuideline) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.pager = pager;
        this.contentFrame = contentFrame;
        this.bottomGuideline = bottomGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run top guideline, pager, content frame, bottom guideline; the first one missing
     * ends the call with a NullPointerException carrying its resource name.
     */
    public static PagerBinding bind(View rootView) {
        int id = ViewIds.topGuideline;
        Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
        if (topGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.pagerContentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.bottomGuideline;
        Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens last, so a root that is not a ConstraintLayout is only detected
        // after all four children have been found.
        return new PagerBinding((ConstraintLayout) rootView, topGuideline, pager, contentFrame, bottomGuideline);
    }

    public static PagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // parent without adding the view; parent may be null only when attachToParent is false.
        View rootView = inflater.inflate(LayoutIds.pager, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
