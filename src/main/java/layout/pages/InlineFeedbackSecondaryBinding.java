/*
 * Wraps the secondary inline feedback layout, whose root is itself an InlineFeedback view. It has
 * the same shape as the primary inline feedback binding and differs only in which layout inflate
 * loads.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.LayoutIds;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import androidx.viewbinding.ViewBinding;

public final class InlineFeedbackSecondaryBinding implements ViewBinding {
    private final InlineFeedback root;

    private InlineFeedbackSecondaryBinding(
        InlineFeedback root
    ) {
        this.root = root;
    }

    @Override
    public InlineFeedback getRoot() {
        return root;
    }

    public static InlineFeedbackSecondaryBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // Inflates LayoutIds.inlineFeedbackSecondary unattached so the parent's layout params
        // apply; addView attaches it only when asked.
        final View root = inflater.inflate(LayoutIds.inlineFeedbackSecondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InlineFeedbackSecondaryBinding bind(
              View rootView
    ) {
        // A null root fails here with the message rootView, because the cast below would let null
        // through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        InlineFeedback inlineFeedback = (InlineFeedback) rootView;
        
        return new InlineFeedbackSecondaryBinding(
            inlineFeedback

        );
    }
}
