/*
 * Holds a date label and the two LinearLayouts at its start and end, under a LinearLayout root.
 * inflate creates the view from LayoutIds.dateSeparator and hands it to bind. bind looks up the
 * three children in order and throws naming the first missing one.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class DateSeparatorBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView label;

    public final LinearLayout startContainer;

    public final LinearLayout endContainer;

    private DateSeparatorBinding(LinearLayout root, AppCompatTextView label, LinearLayout startContainer, LinearLayout endContainer) {
        this.root = root;
        this.label = label;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the inflater uses parent only for layout params, then
     * adds the view itself when attachToParent is true. parent must therefore be non-null in that
     * case, and the returned binding's root is the inflated view, not parent.
     */
    public static DateSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.dateSeparator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static DateSeparatorBinding bind(View view) {
        int id = ViewResIds.dateLabel;
        AppCompatTextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = ViewResIds.dateStartContainer;
            LinearLayout startContainer = ViewBindings.findChildViewById(view, id);
            if (startContainer != null) {
                id = ViewResIds.dateEndContainer;
                LinearLayout endContainer = ViewBindings.findChildViewById(view, id);
                if (endContainer != null) {
                    return new DateSeparatorBinding((LinearLayout) view, label, startContainer, endContainer);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
