/*
 * Wraps the Lottie progress layout, a LinearLayout root with an animation view and a message
 * TextView. inflate creates it, attaches it to the parent only when asked, and hands it to bind,
 * which requires both children.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieProgressBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final TextView message;
    private final LinearLayout root;

    private LottieProgressBinding(LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        this.root = linearLayout;
        this.animation = lottieAnimationView;
        this.message = textView;
    }

    public static LottieProgressBinding bind(View view) {
        // The animation is fetched under ViewIds.image and cast to LottieAnimationView, so that id
        // must point at a Lottie view in this layout or the cast fails.
        int i = ViewIds.image;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = ViewIds.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root must be a LinearLayout; any other type makes this cast throw.
                return new LottieProgressBinding((LinearLayout) view, lottieAnimationView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LottieProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is not attached during inflation. The parent only provides layout params, and
        // it receives the view below only if z is true.
        View inflate = layoutInflater.inflate(LayoutIds.lottieProgress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
