package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for {@link LayoutIds#item_text}.
 */
public final class TextItemBinding implements ViewBinding {
    /**
     * Corresponding view for {@link AppCompatTextView}.
     */
    private final AppCompatTextView rootView;

    /**
     * Corresponding view for {@link AppCompatTextView}.
     */
    public final AppCompatTextView textView;

    private TextItemBinding(final AppCompatTextView rootView, final AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static TextItemBinding bind(final View rootView) {
        // The layout root is itself the text view, so both fields refer to the same view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an AppCompatTextView.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new TextItemBinding((AppCompatTextView) rootView, textView);
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static TextItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching so the parent supplies layout params; the view is added below
        // only on request.
        View rootView = inflater.inflate(LayoutIds.item_text, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
