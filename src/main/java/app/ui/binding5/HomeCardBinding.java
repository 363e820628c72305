/*
 * Binds a home-screen card whose root is a LayerView. It exposes texts, an animation view, images,
 * an overlay layer, two buttons, an actions row, loyalty, notification and status badges, an inner
 * content layout, and the guidelines and barriers around them. bind finds twenty-six children in
 * one fixed pass, each with the same lookup, cast and null check, and throws on the first absent
 * ID. The root is cast and the binding built only when all twenty-six succeed. inflate always
 * inflates detached, optionally adds the result to the parent, and binds the new view, so the card
 * itself is the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.loyaltychipsbadge.LoyaltyChipsBadgeView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;

public final class HomeCardBinding implements ViewBinding {
    /**
     * Same view as passed to bind; the cast to LayerView happens when the binding is built.
     */
    private final LayerView root;

    public final AppCompatTextView title;
    public final LottieAnimationView animation;
    public final AppCompatTextView label;
    public final AppCompatImageView image;
    /**
     * A separate layer inside the card, distinct from the root.
     */
    public final LayerView overlay;
    public final AppCompatTextView caption;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Bound as a LinearLayout. The two buttons are found by their own IDs anywhere below the root,
     * whether or not they sit inside this row.
     */
    public final LinearLayout actions;
    public final AppCompatImageView iconImage;
    public final LoyaltyChipsBadgeView loyaltyBadge;
    /**
     * The inner ConstraintLayout found under ViewIds.content. GuidelineLayoutBinding uses the same
     * ID for its container, and each binding searches only below its own root.
     */
    public final ConstraintLayout content;
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final Guideline centerGuide;
    public final Barrier leftBarrier;
    public final Barrier rightBarrier;
    public final Barrier iconBarrier;
    public final Barrier textBarrier;
    public final AppCompatImageView badgeImage;
    public final NotificationBadgeView notificationBadge;
    public final Guideline bottomGuide2;
    public final StatusBadgeView statusBadge;
    public final Guideline bottomGuide;

    /**
     * Private so that instances come only from bind, which makes sure every argument is non-null.
     */
    private HomeCardBinding(LayerView root, AppCompatTextView title, LottieAnimationView animation, AppCompatTextView label,
                            AppCompatImageView image, LayerView overlay, AppCompatTextView caption, Guideline startGuide, Guideline endGuide,
                            Button primaryButton, Button secondaryButton, LinearLayout actions, AppCompatImageView iconImage,
                            LoyaltyChipsBadgeView loyaltyBadge, ConstraintLayout content, Barrier topBarrier, Barrier bottomBarrier, Guideline centerGuide,
                            Barrier leftBarrier, Barrier rightBarrier, Barrier iconBarrier, Barrier textBarrier, AppCompatImageView badgeImage,
                            NotificationBadgeView notificationBadge, Guideline bottomGuide2, StatusBadgeView statusBadge, Guideline bottomGuide) {
        this.root = root;
        this.title = title;
        this.animation = animation;
        this.label = label;
        this.image = image;
        this.overlay = overlay;
        this.caption = caption;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actions = actions;
        this.iconImage = iconImage;
        this.loyaltyBadge = loyaltyBadge;
        this.content = content;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.centerGuide = centerGuide;
        this.leftBarrier = leftBarrier;
        this.rightBarrier = rightBarrier;
        this.iconBarrier = iconBarrier;
        this.textBarrier = textBarrier;
        this.badgeImage = badgeImage;
        this.notificationBadge = notificationBadge;
        this.bottomGuide2 = bottomGuide2;
        this.statusBadge = statusBadge;
        this.bottomGuide = bottomGuide;
    }

    /**
     * Each lookup searches the root's children and their subtrees. A missing ID stops the pass at
     * once, so the message names only the first absent ID in the order below.
     */
    public static HomeCardBinding bind(View view) {
        View root = view;
        int id;
        
        id = ViewIds.cardTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardAnimation;
        // Cast to the animation view class. A view of another class under this ID would throw
        // ClassCastException here, before the null check.
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardImage;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardOverlay;
        // Matched against the root's descendants only, so the root, though also a LayerView, can
        // never satisfy this lookup.
        LayerView overlay = (LayerView) ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardCaption;
        AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.topGuide;
        // startGuide is read from the topGuide ID, and endGuide below from ViewIds.cardGuide.
        // Match on the ID, not the field name, when editing the layout.
        Guideline startGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (startGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.cardGuide;
        Guideline endGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (endGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.primaryButton;
        // Button here is the design-system class imported above, not android.widget.Button, so the
        // cast targets that type.
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.secondaryButton;
        Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.actions;
        LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actions == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.iconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.loyaltyBadge;
        LoyaltyChipsBadgeView loyaltyBadge = (LoyaltyChipsBadgeView) ViewBindings.findChildViewById(view, id);
        if (loyaltyBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.topBarrier;
        // Barriers draw nothing but are still real children, so they need the same required lookup
        // as visible views.
        Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (topBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.bottomBarrier;
        Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (bottomBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.middleGuide;
        // centerGuide is read from the middleGuide ID.
        Guideline centerGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (centerGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.leftBarrier;
        Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (leftBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.rightBarrier;
        Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (rightBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.iconBarrier;
        Barrier iconBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (iconBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.textBarrier;
        Barrier textBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (textBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.badgeImage;
        AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.notificationBadge;
        NotificationBadgeView notificationBadge = (NotificationBadgeView) ViewBindings.findChildViewById(view, id);
        if (notificationBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.bottomGuide;
        // bottomGuide2 is read from ViewIds.bottomGuide, while the field bottomGuide is read from
        // ViewIds.endGuide a few steps later.
        Guideline bottomGuide2 = (Guideline) ViewBindings.findChildViewById(view, id);
        if (bottomGuide2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.statusBadge;
        StatusBadgeView statusBadge = (StatusBadgeView) ViewBindings.findChildViewById(view, id);
        if (statusBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = ViewIds.endGuide;
        Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(view, id);
        if (bottomGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // The root is cast last, so a layout whose root is not a LayerView passes every lookup and
        // fails only here with a ClassCastException.
        return new HomeCardBinding((LayerView) root, title, animation, label, image, overlay, caption, startGuide, endGuide, primaryButton, secondaryButton, actions, iconImage, loyaltyBadge, content, topBarrier, bottomBarrier, centerGuide, leftBarrier, rightBarrier, iconBarrier, textBarrier, badgeImage, notificationBadge, bottomGuide2, statusBadge, bottomGuide);
    }

    public static HomeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated detached so the returned view is the card root, not the parent. addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.homeCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated view rather than parent keeps the lookups inside this card, even
        // when the parent holds other cards with the same IDs.
        return bind(root);
    }

    @Override
    public LayerView getRoot() {
        return root;
    }
}
