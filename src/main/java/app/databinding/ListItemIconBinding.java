/*
 * Binds a list item whose root is a ListItem containing an icon image, a LayerView and a title
 * text. `inflate` builds the tree and hands it to `bind`. `bind` resolves the three children by id
 * in sequence, and any absent one stops the chain. The children are exposed as public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;

import res.Ids;
import res.LayoutResources;

public final class ListItemIconBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final AppCompatTextView title;

    private ListItemIconBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
            @NonNull LayerView layer, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.layer = layer;
        this.title = title;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false yields suitable layout params without attaching.
        // addView below attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutResources.listItemIcon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIconBinding bind(@NonNull View rootView) {
        // The lookup order is itemIcon, itemLayer, itemTitle, and `id` is reassigned before each
        // step. If the icon is present but the layer is missing, the failure message is built from
        // Ids.itemLayer.
        int id = Ids.itemIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = Ids.itemLayer;
            LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer != null) {
                id = Ids.itemTitle;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Reached only after all three children are found. The root must be a ListItem
                    // or the cast throws ClassCastException.
                    return new ListItemIconBinding((ListItem) rootView, icon, layer, title);
                }
            }
        }
        // Converts the id of the first missing child into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
