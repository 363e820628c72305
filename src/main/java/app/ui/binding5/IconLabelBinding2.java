/*
 * Binds a two-view layout, an image icon and a text label, that is inflated straight into a
 * non-null parent. That parent becomes the root, and bind looks up the icon first, then the label,
 * throwing if either is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IconLabelBinding2 implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    private IconLabelBinding2(@NonNull View root, @NonNull AppCompatImageView icon,
                              @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent cannot be null because the inflated views are added to it, and it is what bind
        // searches and keeps as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.iconLabel, parent);
        return bind(parent);
    }

    @NonNull
    public static IconLabelBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Because the icon is looked up first, a layout missing both views reports labelIcon, not
        // labelText.
        missingId: {
            id = ViewIds.labelIcon;
            @Nullable AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            @Nullable TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconLabelBinding2(rootView, icon, label);
        }
        // The numeric id is turned into its resource name, so the exception message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
