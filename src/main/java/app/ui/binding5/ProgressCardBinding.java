/*
 * Binds a card layout whose root is a ConstraintLayout holding thirteen required child views.
 * Among them are images, a BadgeContainer, a LayerView, two plain Views, an InteractiveAmountView,
 * a TextProgressBarView and a FrameLayout. inflate creates the root detached from parent, adds it
 * only when attachToParent is true, and passes it to bind. bind looks each child up by id in a
 * fixed order, and only when all thirteen are found does it cast the root to ConstraintLayout and
 * build the binding. The first id not found is named in a thrown NullPointerException.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.badgecontainer.BadgeContainer;
import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.interactiveamount.InteractiveAmountView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView;

public final class ProgressCardBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot returns it without a cast by the caller; bind
     * performs the cast once.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CropImageView cropImage;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final BadgeContainer badgeContainer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LayerView layer;

    /**
     * divider and separator are kept as plain View, so any view type under those ids is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final InteractiveAmountView amountView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextProgressBarView progressBar;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView startImage;

    @NonNull
    public final AppCompatImageView endImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so instances come only from bind, after every argument has been checked against
     * null.
     */
    private ProgressCardBinding(
        @NonNull ConstraintLayout root, @NonNull CropImageView cropImage,
        @NonNull AppCompatImageView image, @NonNull BadgeContainer badgeContainer,
        @NonNull AppCompatImageView icon, @NonNull LayerView layer, @NonNull View divider,
        @NonNull InteractiveAmountView amountView, @NonNull View separator,
        @NonNull TextProgressBarView progressBar, @NonNull FrameLayout frame,
        @NonNull AppCompatImageView startImage, @NonNull AppCompatImageView endImage,
        @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.cropImage = cropImage;
        this.image = image;
        this.badgeContainer = badgeContainer;
        this.icon = icon;
        this.layer = layer;
        this.divider = divider;
        this.amountView = amountView;
        this.separator = separator;
        this.progressBar = progressBar;
        this.frame = frame;
        this.startImage = startImage;
        this.endImage = endImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params while leaving the view
        // unattached; when attachToParent is true, the addView below requires a non-null parent.
        @NonNull View root = inflater.inflate(LayoutIds.progressCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups follow the order of the constructor's parameters, and a break at any step skips
        // the rest. With cardIcon and progressBar both absent, the message names cardIcon and the
        // later ids are never looked up.
        missingId: {
            id = ViewIds.cropImage;
            // Each cast assumes the declared type for its id; a view of another type there throws
            // ClassCastException instead of the missing-view error.
            @Nullable CropImageView cropImage = (CropImageView) ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = ViewIds.cardImage;
            @Nullable AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.badgeContainer;
            @Nullable BadgeContainer badgeContainer = (BadgeContainer) ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = ViewIds.cardIcon;
            @Nullable AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.cardLayer;
            @Nullable LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = ViewIds.divider;
            @Nullable View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.amountView;
            @Nullable InteractiveAmountView amountView = (InteractiveAmountView) ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = ViewIds.separator;
            @Nullable View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            @Nullable TextProgressBarView progressBar = (TextProgressBarView) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.cardFrame;
            @Nullable FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.startImage;
            @Nullable AppCompatImageView startImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = ViewIds.endImage;
            @Nullable AppCompatImageView endImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = ViewIds.cardTitleText;
            @Nullable AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs last, after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException only when all thirteen children exist.
            return new ProgressCardBinding((ConstraintLayout) rootView, cropImage, image,
                badgeContainer, icon, layer, divider, amountView, separator, progressBar, frame,
                startImage, endImage, titleText);
        }
        // id still holds the id assigned before the failed lookup; getResourceName turns it into a
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
