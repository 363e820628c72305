/*
 * Binds a layout whose root is a ListItem view, exposing its icon and single-line text item. bind
 * checks the icon first and then the text item, throwing straight away on the first missing one
 * with the resource name of that ID in the message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import resources.Ids;
import resources.LayoutResources;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SingleLineTextItem textItem;

    private ListItemBinding(
            @NonNull ListItem rootView,
            @NonNull AppCompatImageView icon,
            @NonNull SingleLineTextItem textItem
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches by itself; the optional addView below does, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutResources.listItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = Ids.textItem;
        SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
        if (textItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Both children were found at this point; the cast requires the root itself to be a
        // ListItem, otherwise a ClassCastException is thrown.
        return new ListItemBinding((ListItem) rootView, icon, textItem);
    }
}
