/*
 * Gives typed access to the eight required children of a status card: a card, its title, subtitle,
 * icon, status badge, hideable amount, a guideline and a ConstraintLayout container. inflate puts
 * the layout's views straight into the given parent and binds that parent, so the parent is the
 * root. bind searches it for each child by id in a fixed order and either builds the holder or
 * throws naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final StatusBadgeView badgeView;

    public final CardView cardView;

    /**
     * Filled from ViewIds.container, the same id that FormBinding2 reads as a FrameLayout; here
     * the match must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    public final AppCompatImageView imageViewIcon;

    public final Guideline guideline;

    public final HideableAmountView hideableAmountView;

    public final TextView textViewSubtitle;

    /**
     * Filled from ViewIds.title; textViewSubtitle is likewise filled from ViewIds.subtitle.
     */
    public final TextView textViewTitle;

    /**
     * The parameters follow field order, not lookup order. textViewSubtitle and textViewTitle are
     * both TextView, so swapping them would compile and cross-wire the two fields.
     */
    private StatusCardBinding(@NonNull final View rootView,
            @NonNull final StatusBadgeView badgeView, @NonNull final CardView cardView,
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView imageViewIcon, @NonNull final Guideline guideline,
            @NonNull final HideableAmountView hideableAmountView,
            @NonNull final TextView textViewSubtitle, @NonNull final TextView textViewTitle) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.container = container;
        this.imageViewIcon = imageViewIcon;
        this.guideline = guideline;
        this.hideableAmountView = hideableAmountView;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusCardBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        // id is set before each search, so a break out of this block reaches the throw with the
        // failing id. Example: with title, icon and card present but no view with
        // ViewIds.guideline, the message names the guideline resource and the last four lookups
        // are skipped.
        missingId: {
            id = ViewIds.title;
            final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = ViewIds.imageViewIcon;
            final AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = ViewIds.cardView;
            final CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            final TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = ViewIds.badgeView;
            final StatusBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = ViewIds.container;
            final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.hideableAmountView;
            final HideableAmountView hideableAmountView = ViewBindings.findChildViewById(rootView, id);
            if (hideableAmountView == null) {
                break missingId;
            }

            // All eight locals are non-null here, and the root is passed without a cast.
            return new StatusCardBinding(rootView, badgeView, cardView, container, imageViewIcon, guideline, hideableAmountView, textViewSubtitle, textViewTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StatusCardBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // This attaches the views to parent and then binds parent, so parent is the root that
        // getRoot returns.
        inflater.inflate(LayoutIds.statusCard, parent);
        return bind(parent);
    }
}
