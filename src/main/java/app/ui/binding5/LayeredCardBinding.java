/*
 * Binds a card made of a LayerView background, an icon, a title, a badge icon and an arrow icon in
 * a ConstraintLayout root. inflate builds the view tree from LayoutIds.layeredCard, optionally
 * adds it to the parent, then hands the new root to bind. bind fetches the five children in a
 * fixed order and either builds the binding or throws, naming the first absent ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayeredCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by ID among the root's descendants; it is not the root itself.
     */
    public final LayerView layerView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatImageView badgeIcon;

    public final AppCompatImageView arrowIcon;

    private LayeredCardBinding(
                    @NonNull ConstraintLayout rootView,
                    @NonNull LayerView layerView,
                    @NonNull AppCompatImageView iconImage,
                    @NonNull AppCompatTextView titleText,
                    @NonNull AppCompatImageView badgeIcon,
                    @NonNull AppCompatImageView arrowIcon) {
        this.rootView = rootView;
        this.layerView = layerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayeredCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated layout root, which is what
        // bind needs; with true, the call would return the parent instead.
        View root = inflater.inflate(LayoutIds.layeredCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayeredCardBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is layer, icon, title, badge icon, arrow icon. If only the arrow icon
        // is missing, four lookups succeed and id ends as layeredCardArrowIcon in the message.
        missingId: {
            id = ViewIds.layeredCardLayer;
            LayerView layerView = ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = ViewIds.layeredCardIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.layeredCardTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.layeredCardBadgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ViewIds.layeredCardArrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied last, so a root of any other type passes every
            // lookup and then fails with ClassCastException.
            return new LayeredCardBinding((ConstraintLayout) rootView, layerView, iconImage, titleText, badgeIcon, arrowIcon);
        }
        // getResourceName turns the numeric id into its package, type and entry name, so the
        // message names the missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
