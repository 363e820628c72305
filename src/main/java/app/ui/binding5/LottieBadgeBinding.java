/*
 * Binds a merge-style badge with an animation. inflate adds the layout to the given parent and
 * binds that parent. bind then requires a LayerView, an image view, a LottieAnimationView and a
 * text view, looked up in that order. The fields give callers the four children, while getRoot
 * returns the parent the layout was merged into.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieBadgeBinding implements ViewBinding {
    public final LottieAnimationView animation;

    public final LayerView layer;

    public final AppCompatImageView image;

    public final AppCompatTextView text;

    /**
     * Whatever view bind was given; via inflate it is the parent ViewGroup.
     */
    private final View root;

    private LottieBadgeBinding(View view, LayerView layerView, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView) {
        this.root = view;
        this.layer = layerView;
        this.image = appCompatImageView;
        this.animation = lottieAnimationView;
        this.text = appCompatTextView;
    }

    public static LottieBadgeBinding bind(View view) {
        // i tracks the lookup in progress, so with the layer and image present but no animation
        // view, the exception names ViewIds.lottie_animation.
        int i = ViewIds.lottie_layer;
        LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
        if (layerView != null) {
            i = ViewIds.lottie_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = ViewIds.lottie_animation;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottieAnimationView != null) {
                    i = ViewIds.lottie_text;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        return new LottieBadgeBinding(view, layerView, appCompatImageView, lottieAnimationView, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LottieBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches to the parent, so the parent now holds the badge views
        // and bind finds them as its descendants.
        layoutInflater.inflate(LayoutIds.view_lottie_badge, viewGroup);
        return bind(viewGroup);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
