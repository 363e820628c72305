/*
 * Binds a progress layout made of a constraint barrier, a progress bar, two icons and a text label
 * to typed fields, finding each child by its ID. bind searches the given view in a fixed order and
 * throws on the first ID it cannot find. inflate adds the layout's views straight into a required
 * parent and then binds that parent, so the parent is the root that getRoot returns. The fields
 * are final and set once.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class BarrierProgressBinding implements ViewBinding {
    /**
     * Held as a plain View because it is whatever view bind received, which for inflate is the
     * caller's parent group.
     */
    private final View root;

    public final Barrier barrier;
    public final ProgressBar progressBar;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView label;

    private BarrierProgressBinding(View root, Barrier barrier, ProgressBar progressBar,
                                   AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView label) {
        this.root = root;
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches only below view and never
     * matches view itself. A view that is not a ViewGroup yields null for every ID, so it fails on
     * the first check.
     */
    public static BarrierProgressBinding bind(View view) {
        View root = view;
        int id;
        
        id = ViewIds.progressBarrier;
        // A child found under this ID but of another class fails this cast with a
        // ClassCastException, before the null check is reached.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressStartIcon;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressEndIcon;
        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.progressLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        return new BarrierProgressBinding(root, barrier, progressBar, leftIcon, rightIcon, label);
    }

    public static BarrierProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached straight to the parent, which then serves as the binding's root.
        inflater.inflate(LayoutIds.barrierProgress, parent);
        // Binding the parent means views it held before are searched too, and the first child
        // subtree containing a matching ID wins.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
