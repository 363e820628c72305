/*
 * Binds a ConstraintLayout screen part holding a title, an included summary block and a Lottie
 * animation view. inflate creates the tree and calls bind. bind resolves the title, then the
 * summary view, then the animation. The summary view is not kept as a raw view but is passed to
 * LayerViewBinding.bind, and the resulting nested binding is stored. A missing title, summary or
 * animation produces a NullPointerException naming that ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LottieAnimationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * This field holds a nested binding rather than a view, so its children are reached through
     * this field instead of through the summary view directly.
     */
    @NonNull
    public final LayerViewBinding summary;

    @NonNull
    public final LottieAnimationView animation;

    private LottieAnimationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull LayerViewBinding summary,
            @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.title = title;
        this.summary = summary;
        this.animation = animation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieAnimationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only lends layout parameters during inflation, so the result is the inflated
        // ConstraintLayout itself, ready for bind.
        View root = inflater.inflate(LayoutIds.lottieAnimation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieAnimationBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = ViewIds.animationTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.animationSummary;
                View summaryView = ViewBindings.findChildViewById(root, id);
                if (summaryView != null) {
                    // included layout gets its own binding
                    LayerViewBinding summary = LayerViewBinding.bind(summaryView);
                    id = ViewIds.animation;
                    LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
                    if (animation != null) {
                        // The root is cast to ConstraintLayout here, after all three parts are
                        // found.
                        return new LottieAnimationBinding((ConstraintLayout) root, title, summary, animation);
                    }
                    break missingId;
                }
            }
        }
        // When the summary view is missing, id is ViewIds.animationSummary. When only the
        // animation is missing, id is ViewIds.animation.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
