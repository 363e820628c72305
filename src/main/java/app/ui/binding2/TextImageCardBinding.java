/*
 * Exposes a layout whose root is a TextImageCardView, held in both rootView and textImageCard.
 * inflate builds it from LayoutIds.text_image_card, and bind only checks and casts the root.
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

public final class TextImageCardBinding implements ViewBinding {
    @NonNull
    private final TextImageCardView rootView;

    @NonNull
    public final TextImageCardView textImageCard;

    private TextImageCardBinding(@NonNull TextImageCardView rootView,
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
    public static TextImageCardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {

        // The inflater is told not to attach, so bind gets the card rather than the parent. When
        // attachToParent is true the card is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.text_image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageCardBinding bind(@NonNull View rootView) {
        // The check is explicit because @NonNull is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextImageCardView textImageCard = (TextImageCardView) rootView;

        return new TextImageCardBinding((TextImageCardView) rootView, textImageCard);
    }
}
