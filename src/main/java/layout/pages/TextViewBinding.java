/*
 * Wraps a layout whose root is itself an AppCompatTextView, exposed both as the root and as text.
 * It adds a one-argument inflate that creates the view with no parent.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    private final AppCompatTextView root;

    public final AppCompatTextView text;

    private TextViewBinding(
        AppCompatTextView root,
        AppCompatTextView text
    ) {
        this.root = root;
        this.text = text;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static TextViewBinding inflate(
              LayoutInflater inflater
    ) {
        // With a null parent the inflated view gets no layout params from a parent, and since
        // attachToParent is false, addView is never reached.
        return inflate(inflater, null, false);
    }

    public static TextViewBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.textView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextViewBinding bind(
              View rootView
    ) {
        // Casting null would succeed, so this check stops a null root from producing a holder with
        // null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not an AppCompatTextView.
        AppCompatTextView textView = (AppCompatTextView) rootView;
        
        return new TextViewBinding(
            textView,
            textView

        );
    }
}
