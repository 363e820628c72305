/*
 * Binds a link row whose root is a LinearLayout, exposing an inner LinearLayout container and one
 * text view. bind looks up ViewResIds.rowContainer and then ViewResIds.primaryText, and the first
 * one that is absent is named in the thrown NullPointerException.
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

public final class TextLinkBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Found by ViewResIds.rowContainer rather than taken from rootView, unlike the root field.
     */
    public final LinearLayout container;

    /**
     * Found under ViewResIds.primaryText even though the field is named linkText.
     */
    public final AppCompatTextView linkText;

    private TextLinkBinding(LinearLayout root, LinearLayout container,
            AppCompatTextView linkText) {
        this.root = root;
        this.container = container;
        this.linkText = linkText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TextLinkBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResIds.rowContainer;
            // If both views are absent, the break happens here and the message names
            // ViewResIds.rowContainer.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewResIds.primaryText;
            AppCompatTextView linkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a root of
            // another type throws ClassCastException.
            return new TextLinkBinding((LinearLayout) rootView, container, linkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated detached; when attachToRoot is true the view is added to root before bind, and
        // root must be non-null.
        View view = inflater.inflate(LayoutIds.textLink, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
