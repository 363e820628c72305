/*
 * Binds the profile_card layout, a ConstraintLayout root with twelve required children. These are
 * texts, an amount view, notification and text badges, a frame, a cropped avatar, two separators,
 * an actions container, a guideline and a layer overlay. inflate produces the root detached from
 * the parent, adds it when attachToParent is true, and passes it to bind. bind resolves each child
 * in a fixed order and keeps all of them with the root in final public fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleText;
    public final HideableAmountView amountView;
    public final NotificationBadgeView notificationBadge;
    public final FrameLayout frame;
    public final CropImageView avatar;
    public final View separator;
    public final LinearLayoutCompat actions;
    /**
     * The Guideline is found by id like the visible children. Removing it from the layout makes
     * bind throw even though it is only a positioning helper.
     */
    public final Guideline guideline;
    public final LayerView overlay;
    public final View bottomSeparator;
    public final TextBadgeView textBadge;
    /**
     * subtitleText is resolved through the bottom_text id, the same id name LinearFormBinding uses
     * for footerText. The field name does not decide which view is found.
     */
    public final TextView subtitleText;

    private ProfileCardBinding(ConstraintLayout rootView, AppCompatTextView titleText,
                               HideableAmountView amountView, NotificationBadgeView notificationBadge, FrameLayout frame,
                               CropImageView avatar, View separator, LinearLayoutCompat actions, Guideline guideline,
                               LayerView overlay, View bottomSeparator, TextBadgeView textBadge, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.amountView = amountView;
        this.notificationBadge = notificationBadge;
        this.frame = frame;
        this.avatar = avatar;
        this.separator = separator;
        this.actions = actions;
        this.guideline = guideline;
        this.overlay = overlay;
        this.bottomSeparator = bottomSeparator;
        this.textBadge = textBadge;
        this.subtitleText = subtitleText;
    }

    /**
     * The lookup order is title_text, amount_view, notification_badge, frame, avatar, separator,
     * actions, guideline, overlay, bottom_separator, text_badge, bottom_text. Each nested check
     * runs only when every earlier view exists.
     */
    public static ProfileCardBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            id = ViewIds.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.amount_view;
                // The generic lookup is type-checked at this assignment. A view with the
                // amount_view id that is not a HideableAmountView throws ClassCastException rather
                // than being reported as missing.
                HideableAmountView amountView = ViewBindings.findChildViewById(rootView, id);
                if (amountView != null) {
                    id = ViewIds.notification_badge;
                    NotificationBadgeView notificationBadge = ViewBindings.findChildViewById(rootView, id);
                    if (notificationBadge != null) {
                        id = ViewIds.frame;
                        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                        if (frame != null) {
                            id = ViewIds.avatar;
                            CropImageView avatar = ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = ViewIds.separator;
                                View separator = ViewBindings.findChildViewById(rootView, id);
                                if (separator != null) {
                                    id = ViewIds.actions;
                                    LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
                                    if (actions != null) {
                                        id = ViewIds.guideline;
                                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                        if (guideline != null) {
                                            id = ViewIds.overlay;
                                            LayerView overlay = ViewBindings.findChildViewById(rootView, id);
                                            if (overlay != null) {
                                                id = ViewIds.bottom_separator;
                                                View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
                                                if (bottomSeparator != null) {
                                                    id = ViewIds.text_badge;
                                                    TextBadgeView textBadge = ViewBindings.findChildViewById(rootView, id);
                                                    if (textBadge != null) {
                                                        id = ViewIds.bottom_text;
                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (subtitleText != null) {
                                                            // The root is cast only after all twelve lookups
                                                            // succeed. A root that is not a ConstraintLayout
                                                            // therefore surfaces as ClassCastException only when
                                                            // every child is present.
                                                            return new ProfileCardBinding((ConstraintLayout) rootView,
                                                                    titleText, amountView, notificationBadge, frame, avatar,
                                                                    separator, actions, guideline, overlay, bottomSeparator,
                                                                    textBadge, subtitleText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if titleText through overlay all exist but bottom_separator is absent, the
        // break leaves id at ViewIds.bottom_separator. The message names that resource even if
        // text_badge and bottom_text are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // With attachToRoot false, the parent supplies only layout parameters. parent may be null
        // only when attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup in bind runs against root, so adding root to the parent first does not
        // change which views are found.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
