/*
 * Collects the seven children of the card amount layout under a ConstraintLayout root, among them
 * a hideable amount view, a notification badge and a layer view. inflate builds the layout without
 * attaching it, adds it to the parent when asked, then calls bind on the new root. bind resolves
 * the ids in a fixed order and throws naming the first one missing. It casts the root to
 * ConstraintLayout only after all seven lookups succeed.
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

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class CardAmountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleView;

    public final HideableAmountView amountView;

    public final NotificationBadgeView badgeView;

    /**
     * Bound from ViewIds.image, which ActionPanelBinding expects to be an animation view; the
     * required type depends on the layout, and a view of another type under this id throws
     * ClassCastException.
     */
    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final LayerView layerView;

    /**
     * Bound from ViewIds.detailText, the same id ProgressBadgeBinding uses for its subtitle.
     */
    public final AppCompatTextView valueView;

    /**
     * Argument order matches the fields and the lookup order; three parameters share
     * AppCompatTextView, so the compiler cannot catch them being swapped.
     */
    private CardAmountBinding(ConstraintLayout rootView, AppCompatTextView titleView, HideableAmountView amountView, NotificationBadgeView badgeView, AppCompatImageView iconView, AppCompatTextView subtitleView, LayerView layerView, AppCompatTextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.layerView = layerView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardAmountBinding bind(@NonNull View rootView) {
        // Holds the id being resolved; when a lookup yields null, this is the value the error path
        // reports.
        int id;
        missingId: {
            id = ViewIds.cardAmountTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.cardAmount;
                HideableAmountView amountView = (HideableAmountView) ViewBindings.findChildViewById(rootView, id);
                if (amountView != null) {
                    id = ViewIds.cardAmountBadge;
                    NotificationBadgeView badgeView = (NotificationBadgeView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeView != null) {
                        id = ViewIds.image;
                        // Only reached after title, amount and badge were found; the search order
                        // decides which missing id is reported when several are absent.
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.cardAmountSubtitle;
                            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                id = ViewIds.cardAmountLayer;
                                LayerView layerView = (LayerView) ViewBindings.findChildViewById(rootView, id);
                                if (layerView != null) {
                                    id = ViewIds.detailText;
                                    AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (valueView != null) {
                                        // The ConstraintLayout cast applies only after every child
                                        // is present, so a missing child is reported before a
                                        // wrong root type.
                                        return new CardAmountBinding((ConstraintLayout) rootView, titleView, amountView, badgeView, iconView, subtitleView, layerView, valueView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // E.g. with the layer missing, id equals ViewIds.cardAmountLayer and getResourceName turns
        // it into the resource name in the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CardAmountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params but left detached.
        View root = inflater.inflate(LayoutIds.cardAmount, parent, false);
        if (attachToParent) {
            // Attaching is the caller's choice; bind below works the same either way.
            parent.addView(root);
        }
        return bind(root);
    }
}
