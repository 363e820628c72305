/*
 * Binds the views of an item layout into typed fields: a title text, a nested layer-section
 * binding, a Lottie animation view and a subtitle text. inflate builds the view tree and hands its
 * root to bind. bind looks each required child up by ID and throws if any is absent, so a returned
 * binding always has every field set. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import resources.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#item_animation}.
 */
public final class AnimationItemBinding implements ViewBinding {
    /**
     * Corresponding view for {@link ConstraintLayout}.
     */
    private final ConstraintLayout rootView;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView titleText;

    /**
     * Corresponding view for {@link LayerViewBinding}.
     */
    public final LayerViewBinding animationSection;

    /**
     * Corresponding view for {@link LottieAnimationView}.
     */
    public final LottieAnimationView animationView;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView subtitleText;

    private AnimationItemBinding(final ConstraintLayout rootView, final AppCompatTextView titleText, final LayerViewBinding animationSection, final LottieAnimationView animationView, final AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationSection = animationSection;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static AnimationItemBinding bind(final View rootView) {
        // fieldId always holds the ID being looked up, so on failure the message names the first
        // missing view; e.g. if animation_title is found but animation_section is not, the message
        // names animation_section.
        int fieldId = ViewIds.animation_title;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (titleText != null) {
            fieldId = ViewIds.animation_section;
            View animationSectionView =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (animationSectionView != null) {
                // The found view is handed to LayerViewBinding.bind, so this field stores that
                // nested binding rather than the raw view.
                LayerViewBinding animationSection =
                        LayerViewBinding.bind(animationSectionView);
                fieldId = ViewIds.animation_view;
                LottieAnimationView animationView =
                        ViewBindings.findChildViewById(rootView, fieldId);
                if (animationView != null) {
                    fieldId = ViewIds.primary_text;
                    AppCompatTextView subtitleText =
                            ViewBindings.findChildViewById(rootView, fieldId);
                    if (subtitleText != null) {
                        // The cast requires the bound root to be a ConstraintLayout; any other
                        // root type fails here with a ClassCastException even when all children
                        // exist.
                        return new AnimationItemBinding((ConstraintLayout) rootView, titleText, animationSection, animationView, subtitleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static AnimationItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs. Attaching is done by hand afterwards, so parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.item_animation, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
