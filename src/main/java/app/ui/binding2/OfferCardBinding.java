/*
 * Wraps a layout that consists of a single TextImageCardView. inflate creates it and bind casts
 * the root, exposing the same card through getRoot and textImageCard. It has the same shape as
 * TextImageCardBinding but inflates LayoutIds.offer_card.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.textimagecard.TextImageCardView;

import ms.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class OfferCardBinding implements ViewBinding {
    @NonNull
    private final TextImageCardView rootView;

    @NonNull
    public final TextImageCardView textImageCard;

    private OfferCardBinding(@NonNull TextImageCardView rootView,
                             @NonNull TextImageCardView textImageCard) {
        this.rootView = rootView;
        this.textImageCard = textImageCard;
    }

    @Override
    @NonNull
    public TextImageCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the card itself and not
        // the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.offer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is another type.
        TextImageCardView textImageCard = (TextImageCardView) rootView;

        return new OfferCardBinding((TextImageCardView) rootView, textImageCard);
    }
}
