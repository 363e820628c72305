/*
 * Binds a header layout built on ConstraintLayout helpers: four guidelines, two barriers, a logo,
 * title and subtitle texts, an arrow, a badge icon, a view switcher and an inner content
 * container. bind finds all thirteen children one by one below the given view and fails fast with
 * the resource name of the first absent ID. inflate adds the layout's views directly to a required
 * parent and binds that parent, so the parent becomes the root. If the parent already has an
 * earlier child containing one of these IDs, that child is bound instead.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GuidelineLayoutBinding implements ViewBinding {
    /**
     * The view that bind was called with. For inflate this is the caller's parent, not a view
     * created from the layout.
     */
    private final View root;

    public final Guideline topGuide;
    public final AppCompatImageView logo;
    public final AppCompatTextView title;
    public final Barrier startBarrier;
    public final Barrier endBarrier;
    public final AppCompatTextView subtitle;
    /**
     * Looked up under ViewIds.content. Only the container itself is bound; its own children are
     * reached through the other fields.
     */
    public final ConstraintLayout container;
    public final Guideline middleGuide;
    public final AppCompatImageView arrow;
    /**
     * Only the switcher itself is bound; which child it shows is left to callers.
     */
    public final ViewSwitcher switcher;
    public final AppCompatImageView badgeIcon;
    public final Guideline bottomGuide;
    public final Guideline endGuide;

    private GuidelineLayoutBinding(View root, Guideline topGuide, AppCompatImageView logo,
                                   AppCompatTextView title, Barrier startBarrier, Barrier endBarrier, AppCompatTextView subtitle,
                                   ConstraintLayout container, Guideline middleGuide, AppCompatImageView arrow, ViewSwitcher switcher,
                                   AppCompatImageView badgeIcon, Guideline bottomGuide, Guideline endGuide) {
        this.root = root;
        this.topGuide = topGuide;
        this.logo = logo;
        this.title = title;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.subtitle = subtitle;
        this.container = container;
        this.middleGuide = middleGuide;
        this.arrow = arrow;
        this.switcher = switcher;
        this.badgeIcon = badgeIcon;
        this.bottomGuide = bottomGuide;
        this.endGuide = endGuide;
    }

    /**
     * Guidelines and barriers are ConstraintLayout helper views that draw nothing, but they are
     * real children, so each is found and null-checked like any other view.
     */
    public static GuidelineLayoutBinding bind(View view) {
        View root = view;
        int id;
        
        id = ViewIds.topGuide;
        Guideline topGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (topGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.logo;
        AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.headerTitle;
        // The local title comes from ViewIds.headerTitle and subtitle from ViewIds.headerSubtitle.
        // Renaming a layout ID means editing these lookups, not the field names.
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.startBarrier;
        Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (startBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.endBarrier;
        Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (endBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.headerSubtitle;
        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.content;
        // findChildViewById searches each child's subtree in turn and returns the first match. If
        // an ID appears both inside this container and elsewhere, it binds whichever subtree comes
        // first.
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.middleGuide;
        Guideline middleGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (middleGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.arrow;
        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.switcher;
        ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(view, id);
        if (switcher == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.badgeIcon;
        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (badgeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.bottomGuide;
        Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (bottomGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.endGuide;
        Guideline endGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (endGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Reached only after all thirteen lookups pass, so every field is non-null.
        return new GuidelineLayoutBinding(root, topGuide, logo, title, startBarrier, endBarrier, subtitle, container, middleGuide, arrow, switcher, badgeIcon, bottomGuide, endGuide);
    }

    /**
     * parent is required because the layout's views go into it and bind(parent) then uses it as
     * the root.
     */
    public static GuidelineLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached straight to the parent, which then serves as the binding's root.
        inflater.inflate(LayoutIds.guidelineLayout, parent);
        // When a root is given, the two-argument inflate attaches the views and returns that root,
        // so its result can be ignored here.
        return bind(parent);
    }

    /**
     * Returns the same object passed to bind, typed only as View because no cast is applied to it.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
