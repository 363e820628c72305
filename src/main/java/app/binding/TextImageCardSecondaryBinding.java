/*
 * Single-view binding for the secondary text image card layout. Its root TextImageCardView also
 * serves as the textImageCard field, and inflate always hands the new view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.textimagecard.TextImageCardView;

import resourceids.R;

import androidx.viewbinding.ViewBinding;

public final class TextImageCardSecondaryBinding implements ViewBinding {
    private final TextImageCardView rootView;
    public final TextImageCardView textImageCard;

    private TextImageCardSecondaryBinding(TextImageCardView rootView, TextImageCardView textImageCard) {
        this.rootView = rootView;
        this.textImageCard = textImageCard;
    }

    /**
     * No children are looked up. A null root throws NullPointerException with the message
     * rootView, and a root of another type throws ClassCastException on the cast.
     */
    public static TextImageCardSecondaryBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextImageCardView textImageCard = (TextImageCardView)rootView;
            return new TextImageCardSecondaryBinding((TextImageCardView)rootView, textImageCard);
        }
    }

    public static TextImageCardSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added through addView only when attachToParent is
        // true, so a null parent is accepted only when that flag is false.
        View root = inflater.inflate(R.layout.text_image_card_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public TextImageCardView getRoot() {
        return this.rootView;
    }
}
