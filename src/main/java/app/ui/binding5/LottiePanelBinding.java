/*
 * Binds the lottie panel under a ConstraintLayout root: a title, a row wrapped in a nested
 * LayerViewBinding, an animation view and a caption. inflate creates a detached root, attaches it
 * if asked, and binds it. bind resolves the children in that order and builds the nested row
 * binding as soon as the row is found. It reports the first missing id by resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LottiePanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleView;

    /**
     * Nested binding over the row view; the row's inner views are reached through it, not through
     * fields here.
     */
    public final LayerViewBinding rowBinding;

    public final LottieAnimationView animationView;

    public final AppCompatTextView captionView;

    private LottiePanelBinding(ConstraintLayout rootView, AppCompatTextView titleView, LayerViewBinding rowBinding, LottieAnimationView animationView, AppCompatTextView captionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.rowBinding = rowBinding;
        this.animationView = animationView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LottiePanelBinding bind(@NonNull View rootView) {
        // Set before each lookup so a failed one leaves its id for the error message.
        int id;
        missingId: {
            id = ViewIds.title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.row;
                // Fetched as a plain View because its fields come from the nested binding rather
                // than from a cast.
                View rowBinding = ViewBindings.findChildViewById(rootView, id);
                if (rowBinding != null) {
                    // Built before the animation view and caption are checked, so it exists even
                    // when one of those then fails.
                    LayerViewBinding rowBinding2 = LayerViewBinding.bind(rowBinding);
                    id = ViewIds.image;
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        id = ViewIds.caption;
                        AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (captionView != null) {
                            // The root cast happens only after all four children were found; a
                            // root of another type throws ClassCastException rather than the
                            // missing-id message.
                            return new LottiePanelBinding((ConstraintLayout) rootView, titleView, rowBinding2, animationView, captionView);
                        }
                    }
                }
            }
            break missingId;
        }
        // E.g. with the caption absent, id is ViewIds.caption and the message names that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static LottiePanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but not attached to it.
        View root = inflater.inflate(LayoutIds.lottiePanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
