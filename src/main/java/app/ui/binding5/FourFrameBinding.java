/*
 * Binds a LinearLayout root holding four FrameLayouts and a nested LinearLayout into typed fields.
 * inflate builds the layout detached, adds it to the parent when asked, and hands the root to
 * bind. bind requires all five children and throws naming the first one missing. getRoot exposes
 * the root LinearLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@link LayoutIds#four_frame}.
 */
public final class FourFrameBinding implements ViewBinding {
    /**
     * Corresponding view for {@link LinearLayout}.
     */
    private final LinearLayout rootView;

    /**
     * Corresponding view for {@link FrameLayout}.
     */
    public final FrameLayout firstFrame;

    /**
     * Corresponding view for {@link LinearLayout}.
     */
    public final LinearLayout middleLayout;

    /**
     * Corresponding view for {@link FrameLayout}.
     */
    public final FrameLayout secondFrame;

    /**
     * Corresponding view for {@link FrameLayout}.
     */
    public final FrameLayout thirdFrame;

    /**
     * Corresponding view for {@link FrameLayout}.
     */
    public final FrameLayout fourthFrame;

    /**
     * Only bind calls this constructor, after checking every child, so no public field is null.
     */
    private FourFrameBinding(final LinearLayout rootView, final FrameLayout firstFrame, final LinearLayout middleLayout, final FrameLayout secondFrame, final FrameLayout thirdFrame, final FrameLayout fourthFrame) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.middleLayout = middleLayout;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static FourFrameBinding bind(final View rootView) {
        // The order of lookups decides which ID the error names: first_frame, middle_layout, then
        // the second to fourth frames. With first_frame and middle_layout present but second_frame
        // absent, the exception names second_frame.
        int fieldId = ViewIds.first_frame;
        FrameLayout firstFrame =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (firstFrame != null) {
            fieldId = ViewIds.middle_layout;
            LinearLayout middleLayout =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (middleLayout != null) {
                fieldId = ViewIds.second_frame;
                FrameLayout secondFrame =
                        ViewBindings.findChildViewById(rootView, fieldId);
                if (secondFrame != null) {
                    fieldId = ViewIds.third_frame;
                    FrameLayout thirdFrame =
                            ViewBindings.findChildViewById(rootView, fieldId);
                    if (thirdFrame != null) {
                        fieldId = ViewIds.fourth_frame;
                        // Each lookup also casts to the declared type, so a view under
                        // fourth_frame that is not a FrameLayout throws ClassCastException instead
                        // of the missing-view message.
                        FrameLayout fourthFrame =
                                ViewBindings.findChildViewById(rootView, fieldId);
                        if (fourthFrame != null) {
                            return new FourFrameBinding((LinearLayout) rootView, firstFrame, middleLayout, secondFrame, thirdFrame, fourthFrame);
                        }
                    }
                }
            }
        }
        // Reached with fieldId set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a View and then calls {@link #bind(View)} with the inflated View.
     */
    public static FourFrameBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated without attaching, so rootView is the layout's own LinearLayout
        // root and not the parent; a null parent is fine only when attachToParent is false.
        View rootView = inflater.inflate(LayoutIds.four_frame, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
