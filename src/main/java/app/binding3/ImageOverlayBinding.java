/*
 * Binds the image overlay layout: three image views, three LayerViews, a page description and an
 * action button under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * the children in a fixed order and throws with the name of the first one that is absent. A
 * binding is only ever built with all eight children non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class ImageOverlayBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Fields are filled by position. icon, logo and closeIcon come from firstIcon, secondIcon and
     * thirdIcon. topLayer, overlay and bottomLayer come from firstLayer, secondLayer and
     * thirdLayer.
     */
    public final AppCompatImageView icon;
    public final LayerView topLayer;
    private final ConstraintLayout rootView;
    public final PageDescriptionView description;
    public final AppCompatImageView logo;
    public final LayerView overlay;
    public final Button actionButton;
    public final AppCompatImageView closeIcon;
    public final LayerView bottomLayer;

    private ImageOverlayBinding(ConstraintLayout root, AppCompatImageView icon, LayerView topLayer, PageDescriptionView description, AppCompatImageView logo, LayerView overlay, Button actionButton, AppCompatImageView closeIcon, LayerView bottomLayer) {
        this.rootView = root;
        this.icon = icon;
        this.topLayer = topLayer;
        this.description = description;
        this.logo = logo;
        this.overlay = overlay;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.bottomLayer = bottomLayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the view is never attached and the root gets no layout
     * params from a parent.
     */
    public static ImageOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The view is added by hand only when
     * attachToParent is true, and a null parent then throws NullPointerException at addView.
     */
    public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eight lookups run in a fixed order, from firstIcon down to thirdLayer, and id is set before
     * each one. The first missing view ends the chain, and the shared throw below reports it. The
     * root is cast to ConstraintLayout only after all eight are found.
     */
    public static ImageOverlayBinding bind(View rootView) {
        int id = ResourceIds.firstIcon;
        AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
        if (icon != null) {
            id = ResourceIds.firstLayer;
            LayerView topLayer = (LayerView) rootView.findViewById(id);
            if (topLayer != null) {
                id = ResourceIds.pageDescription;
                PageDescriptionView description = (PageDescriptionView) rootView.findViewById(id);
                if (description != null) {
                    id = ResourceIds.secondIcon;
                    AppCompatImageView logo = (AppCompatImageView) rootView.findViewById(id);
                    if (logo != null) {
                        id = ResourceIds.secondLayer;
                        LayerView overlay = (LayerView) rootView.findViewById(id);
                        if (overlay != null) {
                            id = ResourceIds.actionButton;
                            Button actionButton = (Button) rootView.findViewById(id);
                            if (actionButton != null) {
                                id = ResourceIds.thirdIcon;
                                AppCompatImageView closeIcon = (AppCompatImageView) rootView.findViewById(id);
                                if (closeIcon != null) {
                                    id = ResourceIds.thirdLayer;
                                    LayerView bottomLayer = (LayerView) rootView.findViewById(id);
                                    if (bottomLayer != null) {
                                        return new ImageOverlayBinding((ConstraintLayout) rootView, icon, topLayer, description, logo, overlay, actionButton, closeIcon, bottomLayer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to secondLayer exists but actionButton does not, id still
        // equals ResourceIds.actionButton and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
