/*
 * Binds a notification item layout into typed fields: title, subtitle and trailing texts, an icon,
 * a ConstraintLayout Placeholder and Barrier, a layer view and a notification badge. inflate
 * creates the layout detached, adds it to the parent on request and passes its root to bind. bind
 * looks up all eight children in a fixed order and builds the binding only when every one is
 * found; otherwise it throws naming the first missing ID. getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import app.resources.LayoutIds;
import resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#item_notification}.
 */
public final class NotificationItemBinding implements ViewBinding {
    /**
     * Corresponding view for {@link ConstraintLayout}.
     */
    private final ConstraintLayout rootView;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView titleText;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView subtitleText;

    /**
     * Corresponding view for {@link AppCompatImageView}.
     */
    public final AppCompatImageView iconView;

    /**
     * Corresponding view for {@link Placeholder}.
     */
    public final Placeholder placeholder;

    /**
     * Corresponding view for {@link LayerView}.
     */
    public final LayerView layerView;

    /**
     * Corresponding view for {@link NotificationBadgeView}.
     */
    public final NotificationBadgeView badgeView;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView trailingText;

    /**
     * Corresponding view for {@link Barrier}.
     */
    public final Barrier barrier;

    /**
     * Private, so instances exist only through bind and every field is non-null.
     */
    private NotificationItemBinding(final ConstraintLayout rootView, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatImageView iconView, final Placeholder placeholder, final LayerView layerView, final NotificationBadgeView badgeView, final AppCompatTextView trailingText, final Barrier barrier) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.placeholder = placeholder;
        this.layerView = layerView;
        this.badgeView = badgeView;
        this.trailingText = trailingText;
        this.barrier = barrier;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static NotificationItemBinding bind(final View rootView) {
        // fieldId is reassigned before each lookup, so when a lookup returns null and control
        // drops to the throw, it still names that view; e.g. with title_text and subtitle_text
        // present but icon_view absent, the message names icon_view.
        int fieldId = ViewIds.title_text;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (titleText != null) {
            fieldId = ViewIds.subtitle_text;
            AppCompatTextView subtitleText =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (subtitleText != null) {
                fieldId = ViewIds.icon_view;
                AppCompatImageView iconView =
                        ViewBindings.findChildViewById(rootView, fieldId);
                if (iconView != null) {
                    // Placeholder and Barrier are layout helpers rather than visible content, but
                    // they are still required: a layout without them fails here just as one
                    // missing a text would.
                    fieldId = ViewIds.placeholder;
                    Placeholder placeholder =
                            ViewBindings.findChildViewById(rootView, fieldId);
                    if (placeholder != null) {
                        // The layer view is looked up under item_layer, not layer_view as in
                        // CardItemBinding.
                        fieldId = ViewIds.item_layer;
                        LayerView layerView =
                                ViewBindings.findChildViewById(rootView, fieldId);
                        if (layerView != null) {
                            fieldId = ViewIds.badge_view;
                            NotificationBadgeView badgeView =
                                    ViewBindings.findChildViewById(rootView, fieldId);
                            if (badgeView != null) {
                                fieldId = ViewIds.trailing_text;
                                AppCompatTextView trailingText =
                                        ViewBindings.findChildViewById(rootView, fieldId);
                                if (trailingText != null) {
                                    fieldId = ViewIds.barrier;
                                    // The Barrier is the last lookup, so it is checked only once
                                    // the seven earlier views are all found.
                                    Barrier barrier =
                                            ViewBindings.findChildViewById(rootView, fieldId);
                                    if (barrier != null) {
                                        // The root is cast to ConstraintLayout, so a tree with any
                                        // other root type throws ClassCastException here.
                                        return new NotificationItemBinding((ConstraintLayout) rootView, titleText, subtitleText, iconView, placeholder, layerView, badgeView, trailingText, barrier);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing ID to its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static NotificationItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. The view is attached
        // by addView only when attachToParent is true, which then needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any attaching, so if it throws, the view has already been added to
        // parent.
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
