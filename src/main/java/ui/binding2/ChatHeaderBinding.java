/*
 * Binds a ConstraintLayout header to its label text and icon. bind finds both children by id, in
 * that order, and either builds the binding or throws naming the first id it failed to find.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.ViewResIds;

public final class ChatHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView labelText;

    public final ImageView icon;

    private ChatHeaderBinding(ConstraintLayout root, AppCompatTextView labelText, ImageView icon) {
        this.root = root;
        this.labelText = labelText;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChatHeaderBinding bind(View view) {
        int id = ViewResIds.headerLabel;
        AppCompatTextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = ViewResIds.headerIcon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                return new ChatHeaderBinding((ConstraintLayout) view, labelText, icon);
            }
        }
        // Reached only when a lookup returns null, and id still names that lookup. A header
        // lacking both children reports headerLabel, since headerIcon is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
