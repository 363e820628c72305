/*
 * Gives typed access to the ten child views of the badge layout: two badge containers, a text
 * badge, a frame, an image, two buttons, a layer and two texts. inflate places the layout straight
 * into the parent and binds the parent itself, so the binding's root is the caller's ViewGroup
 * rather than a new view. bind resolves the ten ids one by one in a fixed order and stops at the
 * first one missing, reporting its resource name. The root is never cast, so any View can serve as
 * root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class BadgeLayoutBinding4 implements ViewBinding {
    /**
     * Plain View because the root is whatever bind received; after inflate that is the parent
     * ViewGroup.
     */
    private final View rootView;

    public final BadgeRelativeLayout leftBadgeLayout;

    public final Button primaryButton;

    public final LayerView layerView;

    public final AppCompatTextView titleView;

    public final Button secondaryButton;

    public final AppCompatTextView captionView;

    public final FrameLayout frameLayout;

    public final BadgeRelativeLayout rightBadgeLayout;

    public final AppCompatImageView imageView;

    public final TextBadgeView textBadge;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order, so a caller
     * must match this signature rather than the field list; swapping the two Buttons or the two
     * BadgeRelativeLayouts would still compile.
     */
    private BadgeLayoutBinding4(View rootView, BadgeRelativeLayout leftBadgeLayout, TextBadgeView textBadge, FrameLayout frameLayout, BadgeRelativeLayout rightBadgeLayout, AppCompatImageView imageView, Button primaryButton, LayerView layerView, AppCompatTextView titleView, Button secondaryButton, AppCompatTextView captionView) {
        this.rootView = rootView;
        this.leftBadgeLayout = leftBadgeLayout;
        this.primaryButton = primaryButton;
        this.layerView = layerView;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.captionView = captionView;
        this.frameLayout = frameLayout;
        this.rightBadgeLayout = rightBadgeLayout;
        this.imageView = imageView;
        this.textBadge = textBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BadgeLayoutBinding4 bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; after a failed lookup it is the only record of
        // which child was missing.
        int id;
        missingId: {
            id = ViewIds.leftBadgeLayout;
            // Each lookup searches below rootView and yields null when nothing carries the id; if
            // a view with the id exists but has another type, the cast throws ClassCastException
            // instead.
            BadgeRelativeLayout leftBadgeLayout = (BadgeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftBadgeLayout != null) {
                id = ViewIds.textBadge;
                TextBadgeView textBadge = (TextBadgeView) ViewBindings.findChildViewById(rootView, id);
                if (textBadge != null) {
                    // The frame is bound from ViewIds.badgeFrame and the image below from
                    // ViewIds.badgeImage, not from ids named after the fields.
                    id = ViewIds.badgeFrame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = ViewIds.rightBadgeLayout;
                        BadgeRelativeLayout rightBadgeLayout = (BadgeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rightBadgeLayout != null) {
                            id = ViewIds.badgeImage;
                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = ViewIds.primaryButton;
                                Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    // ViewIds.layer is the same id EditFieldBinding uses for its
                                    // LayerView.
                                    id = ViewIds.layer;
                                    LayerView layerView = (LayerView) ViewBindings.findChildViewById(rootView, id);
                                    if (layerView != null) {
                                        id = ViewIds.badgeTitle;
                                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleView != null) {
                                            id = ViewIds.secondaryButton;
                                            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (secondaryButton != null) {
                                                id = ViewIds.badgeCaption;
                                                AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (captionView != null) {
                                                    // Reached only when all ten lookups succeeded; the
                                                    // root is stored without a cast.
                                                    return new BadgeLayoutBinding4(rootView, leftBadgeLayout, textBadge, frameLayout, rightBadgeLayout, imageView, primaryButton, layerView, titleView, secondaryButton, captionView);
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
        // E.g. with the first nine views present and the caption absent, id is
        // ViewIds.badgeCaption here and the exception names that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static BadgeLayoutBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check runs because the @NonNull annotation is not enforced at run time; a
        // null parent fails here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the layout's views to parent and
        // returns parent, so the return value is not needed.
        inflater.inflate(LayoutIds.badgeLayout, parent);
        // bind therefore searches the parent, which now holds the inflated children, and the
        // binding's getRoot returns that same parent.
        return bind(parent);
    }
}
