/*
 * Binds the two_text_constraint layout, a ConstraintLayout root with two AppCompatTextViews found
 * under first_text and second_text. inflate builds the root detached from the parent, adds it when
 * attachToParent is true, and then calls bind. bind stores the root and both texts in final
 * fields, and getRoot returns that root.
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

public final class TwoTextConstraintBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    private TwoTextConstraintBinding(ConstraintLayout rootView,
                                     AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * first_text is checked before second_text, so when both are absent the message names
     * first_text. The root cast comes only after both are found.
     */
    public static TwoTextConstraintBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.second_text;
                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // A root that is not a ConstraintLayout fails here with ClassCastException.
                    // That happens only once both texts were found beneath it.
                    return new TwoTextConstraintBinding((ConstraintLayout) rootView, firstText, secondText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextConstraintBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // With attachToRoot false, the parent supplies layout parameters only. A null parent works
        // only when attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.two_text_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
