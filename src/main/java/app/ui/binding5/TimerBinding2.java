/*
 * Binds a ConstraintLayout-rooted timer layout made of a chip flexbox, a title, a nested layer
 * layout, a Lottie logo and a TimerView. inflate creates the root detached, optionally adds it to
 * parent, and then passes it to bind, which finds the children in order. The nested layer view is
 * wrapped by LayerViewBinding.bind as soon as it is found, before the logo and timer are searched.
 * The holder exposes that nested binding as a field rather than the raw view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import ge.bog.designsystem.components.timer.TimerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final FlexboxLayout chipsView;

    @NonNull
    public final LottieAnimationView imageViewLogo;

    @NonNull
    public final TimerView timerView;

    /**
     * This field is a binding for the nested layout found under ViewIds.timerViewLayerLayout, not
     * a view itself.
     */
    @NonNull
    public final LayerViewBinding timerViewLayerLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    private TimerBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final FlexboxLayout chipsView,
            @NonNull final LottieAnimationView imageViewLogo,
            @NonNull final TimerView timerView,
            @NonNull final LayerViewBinding timerViewLayerLayout,
            @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.chipsView = chipsView;
        this.imageViewLogo = imageViewLogo;
        this.timerView = timerView;
        this.timerViewLayerLayout = timerViewLayerLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerBinding2 bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.chipsView;
            final FlexboxLayout chipsView = ViewBindings.findChildViewById(rootView, id);
            if (chipsView == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.timerViewLayerLayout;
            // Found as a plain View, because it is only handed on to LayerViewBinding.bind.
            final View timerViewLayerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (timerViewLayerLayoutView == null) {
                break missingId;
            }

            // This call runs before the remaining lookups, so anything it throws ends bind before
            // imageViewLogo or timerView are checked.
            final LayerViewBinding timerViewLayerLayout = LayerViewBinding.bind(timerViewLayerLayoutView);
            id = ViewIds.imageViewLogo;
            final LottieAnimationView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = ViewIds.timerView;
            final TimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and happens only after all five children
            // are found.
            return new TimerBinding2((ConstraintLayout) rootView, chipsView, imageViewLogo, timerView, timerViewLayerLayout, tvTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimerBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.timer, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }
}
