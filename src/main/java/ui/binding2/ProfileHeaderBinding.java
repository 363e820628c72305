/*
 * Binds a ConstraintLayout profile header to an avatar image, a divider and a title text. inflate
 * creates the layout from LayoutIds.profileHeader and passes it to bind. bind searches the three
 * children in that order and either returns the binding or throws with the first missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class ProfileHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView avatar;

    public final View divider;

    public final AppCompatTextView title;

    private ProfileHeaderBinding(ConstraintLayout root, AppCompatImageView avatar, View divider, AppCompatTextView title) {
        this.root = root;
        this.avatar = avatar;
        this.divider = divider;
        this.title = title;
    }

    /**
     * Inflates detached and adds to parent only when attachToParent is true, so parent may be null
     * only when that flag is false. The binding wraps the inflated view, never parent.
     */
    public static ProfileHeaderBinding inflate(final LayoutInflater inflater,
                                               final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.profileHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The divider is found under the shared ViewResIds.divider id, the same id ChatToolbarBinding
     * and ReplyPreviewBinding use.
     */
    public static ProfileHeaderBinding bind(final View view) {
        int id = ViewResIds.profileAvatar;
        AppCompatImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ViewResIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ViewResIds.profileTitle;
                AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {

                    return new ProfileHeaderBinding((ConstraintLayout) view, avatar, divider, title);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
