/*
 * Binds a change-badge layout whose root must be a RelativeLayout, exposing a title, a change
 * badge, old and new value texts, and a footer wrapped in its own CurrencyBadgeBinding. bind finds
 * the children in a fixed order and throws on the first missing ID. It then hands the footer view
 * to CurrencyBadgeBinding.bind, which binds the footer with that view as its root. inflate builds
 * the layout detached, optionally adds it to the parent and binds it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.changebadge.ChangeBadgeView;

public final class ChangeBadgeBinding implements ViewBinding {
    private final RelativeLayout root;

    public final AppCompatTextView title;
    public final ChangeBadgeView changeBadge;
    public final AppCompatTextView oldValue;
    public final AppCompatTextView newValue;
    /**
     * Nested binding whose root is the view found under ViewIds.changeFooter.
     */
    public final CurrencyBadgeBinding footer;

    private ChangeBadgeBinding(RelativeLayout root, AppCompatTextView title, ChangeBadgeView changeBadge,
                               AppCompatTextView oldValue, AppCompatTextView newValue, CurrencyBadgeBinding footer) {
        this.root = root;
        this.title = title;
        this.changeBadge = changeBadge;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.footer = footer;
    }

    public static ChangeBadgeBinding bind(View view) {
        View root = view;
        int id;
        
        id = ViewIds.changeTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.changeBadge;
        ChangeBadgeView changeBadge = (ChangeBadgeView) ViewBindings.findChildViewById(view, id);
        if (changeBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.oldValue;
        AppCompatTextView oldValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (oldValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.newValue;
        AppCompatTextView newValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (newValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.changeFooter;
        // Found as a plain View because only the nested binding needs its concrete type. The null
        // check still reports the footer's own ID before the nested bind runs.
        View footerView = ViewBindings.findChildViewById(view, id);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        CurrencyBadgeBinding footer = CurrencyBadgeBinding.bind(footerView);
        
        // The root is cast only here, so a root of another type passes every lookup and then fails
        // with a ClassCastException.
        return new ChangeBadgeBinding((RelativeLayout) root, title, changeBadge, oldValue, newValue, footer);
    }

    public static ChangeBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // addView then attaches it. With attachToParent true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.changeBadge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
