/*
 * Binds the nine required child views of a card item layout: badge, checkbox, chevron icon, icon
 * image, layer view, frame container, radio button and two texts. inflate creates the layout
 * detached, optionally adds it to the parent, then passes its root to bind. bind looks the
 * children up one by one and builds the binding only when all are present; otherwise it throws
 * naming the first absent ID. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import resources.ViewIds;
import ge.bog.designsystem.components.cardbadgesupdate.CardBadgeView;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.radiobutton.RadioButtonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#item_card}.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Corresponding view for {@link ConstraintLayout}.
     */
    private final ConstraintLayout rootView;

    /**
     * Corresponding view for {@link CardBadgeView}.
     */
    public final CardBadgeView cardBadge;

    /**
     * Corresponding view for {@link CheckboxView}.
     */
    public final CheckboxView checkbox;

    /**
     * Corresponding view for {@link AppCompatImageView}.
     */
    public final AppCompatImageView chevronIcon;

    /**
     * Corresponding view for {@link android.widget.ImageView}.
     */
    public final ImageView iconImage;

    /**
     * Corresponding view for {@link LayerView}.
     */
    public final LayerView layerView;

    /**
     * Corresponding view for {@link FrameLayout}.
     */
    public final FrameLayout frameContainer;

    /**
     * Corresponding view for {@link RadioButtonView}.
     */
    public final RadioButtonView radioButton;

    /**
     * Corresponding view for {@link android.widget.TextView}.
     */
    public final TextView titleView;

    /**
     * Corresponding view for {@link android.widget.TextView}.
     */
    public final TextView subtitleView;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private CardItemBinding(final ConstraintLayout rootView, final CardBadgeView cardBadge, final CheckboxView checkbox, final AppCompatImageView chevronIcon, final ImageView iconImage, final LayerView layerView, final FrameLayout frameContainer, final RadioButtonView radioButton, final TextView titleView, final TextView subtitleView) {
        this.rootView = rootView;
        this.cardBadge = cardBadge;
        this.checkbox = checkbox;
        this.chevronIcon = chevronIcon;
        this.iconImage = iconImage;
        this.layerView = layerView;
        this.frameContainer = frameContainer;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static CardItemBinding bind(final View rootView) {
        // Lookups run in a fixed order, and each is reached only if the previous one succeeded.
        // fieldId is updated before each lookup, so it holds the ID that failed when control falls
        // through to the throw.
        int fieldId = ViewIds.card_badge;
        CardBadgeView cardBadge =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (cardBadge != null) {
            fieldId = ViewIds.checkbox;
            CheckboxView checkbox =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (checkbox != null) {
                fieldId = ViewIds.chevron_icon;
                AppCompatImageView chevronIcon =
                        ViewBindings.findChildViewById(rootView, fieldId);
                if (chevronIcon != null) {
                    // The result is cast to the declared type on assignment, so a view of another
                    // type under this ID throws ClassCastException rather than producing the
                    // missing-view message.
                    fieldId = ViewIds.icon_image;
                    ImageView iconImage =
                            ViewBindings.findChildViewById(rootView, fieldId);
                    if (iconImage != null) {
                        fieldId = ViewIds.layer_view;
                        LayerView layerView =
                                ViewBindings.findChildViewById(rootView, fieldId);
                        if (layerView != null) {
                            fieldId = ViewIds.frame_container;
                            FrameLayout frameContainer =
                                    ViewBindings.findChildViewById(rootView, fieldId);
                            if (frameContainer != null) {
                                fieldId = ViewIds.radio_button;
                                RadioButtonView radioButton =
                                        ViewBindings.findChildViewById(rootView, fieldId);
                                if (radioButton != null) {
                                    // The title is found under primary_text, the same ID
                                    // AnimationItemBinding uses for its subtitle; each lookup is
                                    // scoped to its own root view.
                                    fieldId = ViewIds.primary_text;
                                    TextView titleView =
                                            ViewBindings.findChildViewById(rootView, fieldId);
                                    if (titleView != null) {
                                        fieldId = ViewIds.subtitle_view;
                                        TextView subtitleView =
                                                ViewBindings.findChildViewById(rootView, fieldId);
                                        if (subtitleView != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the root must also be a ConstraintLayout
                                            // or the cast throws.
                                            return new CardItemBinding((ConstraintLayout) rootView, cardBadge, checkbox, chevronIcon, iconImage, layerView, frameContainer, radioButton, titleView, subtitleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its full resource name, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static CardItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout parameters while attachToRoot is false. The method adds the
        // view itself, so a null parent with attachToParent true fails at addView.
        View rootView = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding happens after attaching, so a failing bind leaves the view already added to the
        // parent.
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
