/*
 * Binds a small LinearLayout row made of an icon and a text view. inflate creates the row from its
 * layout resource, attaches it to a parent only when asked, and hands it to bind. bind looks up
 * the icon and then the text. It builds the binding when both exist and otherwise throws a
 * NullPointerException with the missing ID's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

    private IconTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout parameters here, but the row is not attached until
        // the optional addView call.
        View root = inflater.inflate(LayoutIds.iconText, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View root) {
        int id;
        missingId: {
            // ViewIds.itemIcon and ViewIds.itemText are also used by NotificationItemBinding2. The
            // same IDs resolve to whichever view carries them under the root being searched.
            id = ViewIds.itemIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = ViewIds.itemText;
                AppCompatTextView text = ViewBindings.findChildViewById(root, id);
                if (text != null) {
                    // The root is cast to LinearLayout only after both children are found, so
                    // getRoot() can return that exact type.
                    return new IconTextBinding((LinearLayout) root, icon, text);
                }
                break missingId;
            }
        }
        // id is ViewIds.itemIcon when the icon is missing and ViewIds.itemText when only the text
        // is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
