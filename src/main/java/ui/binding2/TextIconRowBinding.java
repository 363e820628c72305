/*
 * Binds a row whose root is a LinearLayout, with a title text, an icon and a subtitle text. bind
 * looks these up in that order under ViewResIds.title, icon and subtitle, and returns a binding
 * only when all three exist. A missing view produces a NullPointerException naming its resource,
 * while a view of the wrong class produces ClassCastException at its cast.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class TextIconRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView title;

    public final AppCompatImageView icon;

    public final AppCompatTextView subtitle;

    private TextIconRowBinding(LinearLayout root, AppCompatTextView title, AppCompatImageView icon,
            AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TextIconRowBinding bind(View rootView) {
        int id;
        // For example, if the title is present and the icon is missing, the break happens with id
        // equal to ViewResIds.icon, so the subtitle is never looked up and the message names the
        // icon resource.
        missingId: {
            id = ViewResIds.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewResIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewResIds.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the three lookups succeed.
            return new TextIconRowBinding((LinearLayout) rootView, title, icon, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextIconRowBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root must be non-null when attachToRoot is true, because the view is added to it by
        // hand.
        View view = inflater.inflate(LayoutIds.textIconRow, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
