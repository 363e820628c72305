/*
 * Binds the six children of the credit card layout under a ConstraintLayout root: title and
 * subtitle texts, a hideable amount, a card badge, a badge container and an icon. inflate produces
 * a detached root, attaches it only on request, and binds it. bind stops at the first child whose
 * id has no match and reports that id by resource name. Success needs all six children plus a root
 * that casts to ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.badgecontainer.BadgeContainer;
import ge.bog.designsystem.components.creditcard.badge.CreditCardsBadgeView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;

public final class CreditCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleView;

    public final HideableAmountView amountView;

    public final AppCompatTextView subtitleView;

    /**
     * Bound from ViewIds.creditCardBadge; distinct from badgeContainer, which is resolved next
     * from its own id.
     */
    public final CreditCardsBadgeView cardBadge;

    public final BadgeContainer badgeContainer;

    public final AppCompatImageView iconView;

    /**
     * Parameters follow the lookup order in bind; titleView and subtitleView share a type, so the
     * compiler cannot catch them being swapped.
     */
    private CreditCardBinding2(ConstraintLayout rootView, AppCompatTextView titleView, HideableAmountView amountView, AppCompatTextView subtitleView, CreditCardsBadgeView cardBadge, BadgeContainer badgeContainer, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.subtitleView = subtitleView;
        this.cardBadge = cardBadge;
        this.badgeContainer = badgeContainer;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreditCardBinding2 bind(@NonNull View rootView) {
        // Assigned before each lookup so that after the break it still names the child that was
        // not found.
        int id;
        missingId: {
            id = ViewIds.creditCardTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.creditCardAmount;
                // A null result means no view below rootView has this id; a view of another type
                // under it throws ClassCastException instead of reaching the error path.
                HideableAmountView amountView = (HideableAmountView) ViewBindings.findChildViewById(rootView, id);
                if (amountView != null) {
                    id = ViewIds.creditCardSubtitle;
                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        id = ViewIds.creditCardBadge;
                        CreditCardsBadgeView cardBadge = (CreditCardsBadgeView) ViewBindings.findChildViewById(rootView, id);
                        if (cardBadge != null) {
                            id = ViewIds.badgeContainer;
                            BadgeContainer badgeContainer = (BadgeContainer) ViewBindings.findChildViewById(rootView, id);
                            if (badgeContainer != null) {
                                id = ViewIds.creditCardIcon;
                                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconView != null) {
                                    // Reached only when all six lookups returned views; the root
                                    // cast is the last check.
                                    return new CreditCardBinding2((ConstraintLayout) rootView, titleView, amountView, subtitleView, cardBadge, badgeContainer, iconView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // E.g. if only the icon is missing, id is ViewIds.creditCardIcon and the message names
        // that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CreditCardBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the parent supplies layout params but does not receive the view
        // yet.
        View root = inflater.inflate(LayoutIds.creditCard, parent, false);
        if (attachToParent) {
            // Added only when the caller asks; otherwise the caller must add getRoot itself if it
            // should be shown.
            parent.addView(root);
        }
        return bind(root);
    }
}
