/*
 * Binds a large card layout: layered backgrounds, a badge, a separator and divider, header,
 * content, details, row and footer containers, several texts, and two buttons. inflate does not
 * produce a separate root. It attaches the layout's views to the given parent and then binds the
 * parent, so getRoot returns that parent and bind searches all of its children. bind looks up
 * eighteen views by ID in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws, naming the first missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class LargeCardLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view bind receives; no cast is applied to
     * it, unlike the bindings with a fixed root type.
     */
    private final View rootView;

    public final LayerView backgroundLayer;

    public final TextBadgeView badgeView;

    public final View separatorView;

    public final LinearLayout headerLayout;

    /**
     * Unlike the contentLayout of the constraint-rooted bindings, this one is a child found by ID,
     * not the root.
     */
    public final ConstraintLayout contentLayout;

    public final LinearLayout detailsLayout;

    public final View dividerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final LinearLayout rowOneLayout;

    public final LinearLayout rowTwoLayout;

    public final TextView amountText;

    public final LayerView overlayLayer;

    public final TextView priceText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout footerLayout;

    private LargeCardLayoutBinding(
                    @NonNull View rootView,
                    @NonNull LayerView backgroundLayer,
                    @NonNull TextBadgeView badgeView,
                    @NonNull View separatorView,
                    @NonNull LinearLayout headerLayout,
                    @NonNull ConstraintLayout contentLayout,
                    @NonNull LinearLayout detailsLayout,
                    @NonNull View dividerView,
                    @NonNull TextView titleText,
                    @NonNull TextView subtitleText,
                    @NonNull TextView captionText,
                    @NonNull LinearLayout rowOneLayout,
                    @NonNull LinearLayout rowTwoLayout,
                    @NonNull TextView amountText,
                    @NonNull LayerView overlayLayer,
                    @NonNull TextView priceText,
                    @NonNull Button primaryButton,
                    @NonNull Button secondaryButton,
                    @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.backgroundLayer = backgroundLayer;
        this.badgeView = badgeView;
        this.separatorView = separatorView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.amountText = amountText;
        this.overlayLayer = overlayLayer;
        this.priceText = priceText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout straight into the parent, which then serves as the root.
    @NonNull
    public static LargeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time. This guard turns a null parent into
        // an immediate NullPointerException with the message parent, before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the new views to parent, next to
        // any children parent already has.
        inflater.inflate(LayoutIds.largeCard, parent);
        // The search runs over the whole parent, so an ID also used by a view already in that
        // parent can match there. findChildViewById returns the match from the first child
        // subtree, in child order, that contains the ID.
        return bind(parent);
    }

    @NonNull
    public static LargeCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each of the eighteen lookups stores its ID first. The first null breaks out with id
        // naming that view, and all later lookups are skipped.
        missingId: {
            id = ViewIds.largeCardBackgroundLayer;
            LayerView backgroundLayer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayer == null) {
                break missingId;
            }

            id = ViewIds.largeCardBadge;
            TextBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = ViewIds.largeCardSeparator;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIds.largeCardHeaderLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.largeCardContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.largeCardDetailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ViewIds.largeCardDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.largeCardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.largeCardSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.largeCardCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.largeCardRowOne;
            LinearLayout rowOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowOneLayout == null) {
                break missingId;
            }

            id = ViewIds.largeCardRowTwo;
            LinearLayout rowTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowTwoLayout == null) {
                break missingId;
            }

            id = ViewIds.largeCardAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.largeCardOverlayLayer;
            LayerView overlayLayer = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayer == null) {
                break missingId;
            }

            id = ViewIds.largeCardPriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.largeCardPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The secondary button uses the shared secondaryButton ID rather than a
            // largeCard-specific one. A view with that ID anywhere earlier in the parent's
            // children would be picked up here.
            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.largeCardFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // rootView is passed on uncast, so any View with these descendants binds. A root that
            // is not a ViewGroup has no children, so the first lookup returns null and the
            // backgroundLayer ID is reported.
            return new LargeCardLayoutBinding(rootView, backgroundLayer, badgeView, separatorView, headerLayout, contentLayout, detailsLayout, dividerView, titleText, subtitleText, captionText, rowOneLayout, rowTwoLayout, amountText, overlayLayer, priceText, primaryButton, secondaryButton, footerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
