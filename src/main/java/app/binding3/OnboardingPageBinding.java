/*
 * Binds the onboarding page layout: three image views, three LayerViews, a content LinearLayout, a
 * page description and an action button under a ConstraintLayout root. The inflate overloads
 * create the layout from LayoutIds.onboardingPage and pass it to bind. bind resolves all nine
 * children in a fixed order and either returns the binding or throws with the name of the first
 * absent id. The root is cast to ConstraintLayout only once every child is present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class OnboardingPageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Fields are filled by position. icon, iconSecond and badgeIcon come from firstIcon,
     * secondIcon and thirdIcon. topLayer, bottomLayer and footerLayer come from firstLayer,
     * secondLayer and thirdLayer. descriptionView comes from pageDescription.
     */
    public final AppCompatImageView icon;
    public final LayerView topLayer;
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final PageDescriptionView descriptionView;
    public final AppCompatImageView iconSecond;
    public final LayerView bottomLayer;
    public final Button actionButton;
    public final AppCompatImageView badgeIcon;
    public final LayerView footerLayer;

    private OnboardingPageBinding(ConstraintLayout root,
                                  AppCompatImageView icon,
                                  LayerView topLayer,
                                  LinearLayout contentLayout,
                                  PageDescriptionView descriptionView,
                                  AppCompatImageView iconSecond,
                                  LayerView bottomLayer,
                                  Button actionButton,
                                  AppCompatImageView badgeIcon,
                                  LayerView footerLayer) {
        this.rootView = root;
        this.icon = icon;
        this.topLayer = topLayer;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.iconSecond = iconSecond;
        this.bottomLayer = bottomLayer;
        this.actionButton = actionButton;
        this.badgeIcon = badgeIcon;
        this.footerLayer = footerLayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and never attaches, so the result is a detached tree the caller must add
     * somewhere itself.
     */
    public static OnboardingPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so that parent only supplies layout params.
     * Attaching happens here afterwards and only when requested, and a null parent then throws
     * NullPointerException.
     */
    public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.onboardingPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so it always holds the id currently being checked. Any
     * null result skips straight to the throw, and the message names exactly that view.
     */
    public static OnboardingPageBinding bind(View rootView) {
        int id = ResourceIds.firstIcon;
        AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
        if (icon != null) {
            id = ResourceIds.firstLayer;
            LayerView topLayer = (LayerView) rootView.findViewById(id);
            if (topLayer != null) {
                // contentLayout is looked up between the first layer and the page description. A
                // layout lacking it therefore fails before the description or later views are
                // checked.
                id = ResourceIds.contentLayout;
                LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
                if (contentLayout != null) {
                    id = ResourceIds.pageDescription;
                    PageDescriptionView descriptionView = (PageDescriptionView) rootView.findViewById(id);
                    if (descriptionView != null) {
                        id = ResourceIds.secondIcon;
                        AppCompatImageView iconSecond = (AppCompatImageView) rootView.findViewById(id);
                        if (iconSecond != null) {
                            id = ResourceIds.secondLayer;
                            LayerView bottomLayer = (LayerView) rootView.findViewById(id);
                            if (bottomLayer != null) {
                                id = ResourceIds.actionButton;
                                Button actionButton = (Button) rootView.findViewById(id);
                                if (actionButton != null) {
                                    id = ResourceIds.thirdIcon;
                                    AppCompatImageView badgeIcon = (AppCompatImageView) rootView.findViewById(id);
                                    if (badgeIcon != null) {
                                        id = ResourceIds.thirdLayer;
                                        LayerView footerLayer = (LayerView) rootView.findViewById(id);
                                        if (footerLayer != null) {
                                            return new OnboardingPageBinding((ConstraintLayout) rootView,
                                                    icon, topLayer, contentLayout, descriptionView,
                                                    iconSecond, bottomLayer, actionButton, badgeIcon,
                                                    footerLayer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if firstIcon, firstLayer and contentLayout exist but pageDescription does not,
        // id equals ResourceIds.pageDescription when the exception is built.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
