/*
 * Wraps the inline feedback layout, whose root is itself the InlineFeedback view, so the holder
 * exposes nothing but getRoot() and bind performs no child lookups.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.LayoutIds;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import androidx.viewbinding.ViewBinding;

public final class InlineFeedbackBinding implements ViewBinding {
    private final InlineFeedback root;

    private InlineFeedbackBinding(
        InlineFeedback root
    ) {
        this.root = root;
    }

    @Override
    public InlineFeedback getRoot() {
        return root;
    }

    public static InlineFeedbackBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.inlineFeedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InlineFeedbackBinding bind(
              View rootView
    ) {
        // Casting null would succeed, so this check makes a null root fail at once with the
        // message rootView rather than yield a holder with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not an InlineFeedback.
        InlineFeedback inlineFeedback = (InlineFeedback) rootView;
        
        return new InlineFeedbackBinding(
            inlineFeedback

        );
    }
}
