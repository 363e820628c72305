/*
 * Binds the thumbnail-picker layout after inflate places its contents directly into a caller's
 * parent, which then serves as the root. The binding exposes a badge layout, two buttons, a title,
 * a container, a layer, a constraint barrier, an image, the picker view and a caption. bind looks
 * up these ten views in one fixed order and returns a binding only if every one is present.
 * Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;
import ge.bog.designsystem.components.thumbnailpicker.ThumbnailPickerView;

public final class ThumbnailPickerBinding implements ViewBinding {
    /**
     * barrier is a ConstraintLayout Barrier, a helper view, yet bind still requires it like any
     * other child.
     */
    public final Barrier barrier;
    public final BadgeRelativeLayout badgeLayout;
    public final AppCompatTextView caption;
    public final FrameLayout container;
    public final AppCompatImageView image;
    public final LayerView layer;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * title is filled from ViewIds.pickerTitle and layer from ViewIds.pickerLayer, not from ids
     * that match the field names.
     */
    public final AppCompatTextView title;
    public final ThumbnailPickerView thumbnailPicker;
    private final View root;

    /**
     * Two Buttons and two AppCompatTextViews pass through this signature, so the argument order
     * must match the new call in bind. A swap still compiles but stores primaryButton as
     * secondaryButton or title as caption.
     */
    private ThumbnailPickerBinding(View view, BadgeRelativeLayout badgeRelativeLayout, Button button, AppCompatTextView appCompatTextView, FrameLayout frameLayout, LayerView layerView, Barrier barrier, AppCompatImageView appCompatImageView, Button button2, ThumbnailPickerView thumbnailPickerView, AppCompatTextView appCompatTextView2) {
        this.root = view;
        this.badgeLayout = badgeRelativeLayout;
        this.primaryButton = button;
        this.title = appCompatTextView;
        this.container = frameLayout;
        this.layer = layerView;
        this.barrier = barrier;
        this.image = appCompatImageView;
        this.secondaryButton = button2;
        this.thumbnailPicker = thumbnailPickerView;
        this.caption = appCompatTextView2;
    }

    /**
     * Each found view gates the next lookup, and i carries the id last attempted. For example,
     * with badgeLayout, primaryButton and the title present but container missing, the message
     * names ViewIds.container and none of the six later ids are searched.
     */
    public static ThumbnailPickerBinding bind(View view) {
        int i = ViewIds.badgeLayout;
        BadgeRelativeLayout badgeRelativeLayout = (BadgeRelativeLayout) ViewBindings.findChildViewById(view, i);
        if (badgeRelativeLayout != null) {
            i = ViewIds.primaryButton;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ViewIds.pickerTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = ViewIds.container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = ViewIds.pickerLayer;
                        LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
                        if (layerView != null) {
                            i = ViewIds.barrier;
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                            if (barrier != null) {
                                i = ViewIds.image;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView != null) {
                                    i = ViewIds.secondaryButton;
                                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                    if (button2 != null) {
                                        i = ViewIds.thumbnailPicker;
                                        ThumbnailPickerView thumbnailPickerView = (ThumbnailPickerView) ViewBindings.findChildViewById(view, i);
                                        if (thumbnailPickerView != null) {
                                            i = ViewIds.caption;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView2 != null) {
                                                // The root is kept as a plain View, so no root cast
                                                // can fail here.
                                                return new ThumbnailPickerBinding(view, badgeRelativeLayout, button, appCompatTextView, frameLayout, layerView, barrier, appCompatImageView, button2, thumbnailPickerView, appCompatTextView2);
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
        // The resource name comes from the view's own Resources, so the message shows the id's
        // full name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ThumbnailPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate adds the layout's views to viewGroup, which bind then
            // searches as the root.
            layoutInflater.inflate(LayoutIds.thumbnailPicker, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is refused before anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override // ViewBinding
    public View getRoot() {
        // For a binding made by inflate this is the caller's parent, not a view created from the
        // layout.
        return this.root;
    }
}
