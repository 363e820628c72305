/*
 * Gives typed access to the thirteen required children of a notification layout: text views, a
 * close button, a hideable amount, a logo, badge views, a layer, a slot and an inner
 * ConstraintLayout. inflate puts the layout's views straight into the given parent and binds the
 * parent, which thus becomes the root; bind can also be called on an existing view. bind looks the
 * children up one by one and either returns the filled holder or throws naming the first missing
 * id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.creditcard.badge.CreditCardsBadgeView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationBinding implements ViewBinding {
    /**
     * The root as passed to bind, kept as a plain View with no cast.
     */
    @NonNull
    private final View rootView;

    public final AppCompatTextView anotherNumber;

    public final Button btnClose;

    public final TextView captionTxt;

    /**
     * Filled from ViewIds.copyText and typed as HideableAmountView.
     */
    public final HideableAmountView copyText;

    @NonNull
    public final ConstraintLayout layoutContainer;

    public final AppCompatTextView notificationsText;

    public final NotificationBadgeView notification;

    public final CreditCardsBadgeView paymentIcon;

    public final FrameLayout pointSlot;

    public final LayerView rightSide;

    public final AppCompatImageView secondLogo;

    public final AppCompatTextView textNumber;

    public final TextView tvNumber;

    /**
     * The constructor order differs from both the field order and the lookup order: paymentIcon
     * comes third, and secondLogo comes before pointSlot. Three parameters are AppCompatTextView
     * and two are TextView, so swapping same-typed arguments would compile without complaint.
     */
    private NotificationBinding(@NonNull final View rootView,
            @NonNull final AppCompatTextView anotherNumber, @NonNull final Button btnClose,
            @NonNull final CreditCardsBadgeView paymentIcon,
            @NonNull final TextView captionTxt, @NonNull final HideableAmountView copyText,
            @NonNull final ConstraintLayout layoutContainer,
            @NonNull final AppCompatTextView notificationsText,
            @NonNull final NotificationBadgeView notification,
            @NonNull final AppCompatImageView secondLogo,
            @NonNull final FrameLayout pointSlot, @NonNull final LayerView rightSide,
            @NonNull final AppCompatTextView textNumber,
            @NonNull final TextView tvNumber) {
        this.rootView = rootView;
        this.anotherNumber = anotherNumber;
        this.btnClose = btnClose;
        this.paymentIcon = paymentIcon;
        this.captionTxt = captionTxt;
        this.copyText = copyText;
        this.layoutContainer = layoutContainer;
        this.notificationsText = notificationsText;
        this.notification = notification;
        this.secondLogo = secondLogo;
        this.pointSlot = pointSlot;
        this.rightSide = rightSide;
        this.textNumber = textNumber;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        // Each lookup first stores its id, so the labeled break carries that id to the throw
        // below, while a full pass ends at the return inside the block. Example: if copyText,
        // layoutContainer and notification exist but ViewIds.anotherNumber is absent, the message
        // names that resource and the lookups from secondLogo onward are skipped.
        missingId: {
            id = ViewIds.copyText;
            final HideableAmountView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = ViewIds.layoutContainer;
            final ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = ViewIds.notification;
            final NotificationBadgeView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = ViewIds.anotherNumber;
            final AppCompatTextView anotherNumber = ViewBindings.findChildViewById(rootView, id);
            if (anotherNumber == null) {
                break missingId;
            }

            id = ViewIds.secondLogo;
            final AppCompatImageView secondLogo = ViewBindings.findChildViewById(rootView, id);
            if (secondLogo == null) {
                break missingId;
            }

            id = ViewIds.btnClose;
            final Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = ViewIds.captionTxt;
            final TextView captionTxt = ViewBindings.findChildViewById(rootView, id);
            if (captionTxt == null) {
                break missingId;
            }

            id = ViewIds.notificationsText;
            final AppCompatTextView notificationsText = ViewBindings.findChildViewById(rootView, id);
            if (notificationsText == null) {
                break missingId;
            }

            id = ViewIds.rightSide;
            final LayerView rightSide = ViewBindings.findChildViewById(rootView, id);
            if (rightSide == null) {
                break missingId;
            }

            id = ViewIds.pointSlot;
            final FrameLayout pointSlot = ViewBindings.findChildViewById(rootView, id);
            if (pointSlot == null) {
                break missingId;
            }

            id = ViewIds.textNumber;
            final AppCompatTextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            id = ViewIds.paymentIcon;
            final CreditCardsBadgeView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = ViewIds.tvNumber;
            final TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The arguments follow the constructor, with paymentIcon third, not the order in which
            // the lookups ran.
            return new NotificationBinding(rootView, anotherNumber, btnClose, paymentIcon, captionTxt, copyText, layoutContainer, notificationsText, notification, secondLogo, pointSlot, rightSide, textNumber, tvNumber);
        }
        // Resolves the numeric id of the failed lookup to its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument form attaches the inflated views to parent. bind then treats parent
        // itself, not a new child, as the root.
        inflater.inflate(LayoutIds.notification, parent);
        return bind(parent);
    }
}
