/*
 * Binds a merge-style badge layout. inflate adds the layout's views straight into a
 * caller-supplied parent, then binds that parent. bind looks up six required children beneath
 * whatever view it gets and keeps them in final fields. It checks them in a fixed order and stops
 * at the first one that is missing. So the root held here is the parent itself, not a separate
 * layout root. Callers reach that parent through getRoot and the children through the public
 * fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.airbnb.lottie.LottieAnimationView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeLayoutBinding3 implements ViewBinding {
    public final LottieAnimationView animation;

    public final Barrier barrier;

    public final BadgeRelativeLayout badgeLayout;

    public final LayerView layer;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Holds whatever view bind received; after inflate this is the parent ViewGroup, not a view
     * from the badge layout.
     */
    private final View root;

    private BadgeLayoutBinding3(View view, BadgeRelativeLayout badgeRelativeLayout, Barrier barrier, LottieAnimationView lottieAnimationView, LayerView layerView, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView) {
        this.root = view;
        this.badgeLayout = badgeRelativeLayout;
        this.barrier = barrier;
        this.animation = lottieAnimationView;
        this.layer = layerView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    /**
     * Each findChildViewById call searches below view, not view itself, and a null result ends the
     * chain. The local i is overwritten before every lookup, so it names the last ID tried. For
     * example, if badge_layout and barrier are found but badge_animation is not, i equals
     * ViewIds.badge_animation when the throw is reached.
     */
    public static BadgeLayoutBinding3 bind(View view) {
        int i = ViewIds.badge_layout;
        BadgeRelativeLayout badgeRelativeLayout = (BadgeRelativeLayout) ViewBindings.findChildViewById(view, i);
        if (badgeRelativeLayout != null) {
            i = ViewIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = ViewIds.badge_animation;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottieAnimationView != null) {
                    i = ViewIds.badge_layer;
                    LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
                    if (layerView != null) {
                        i = ViewIds.badge_title;
                        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (titleTextView != null) {
                            i = ViewIds.badge_subtitle;
                            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (subtitleTextView != null) {
                                return new BadgeLayoutBinding3(view, badgeRelativeLayout, barrier, lottieAnimationView, layerView, titleTextView, subtitleTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of i points the message
        // at the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BadgeLayoutBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is required because the layout is attached directly to it and then bound as
        // the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.view_badge_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
