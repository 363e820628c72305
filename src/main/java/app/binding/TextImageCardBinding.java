/*
 * Binds the text image card layout, whose root is itself the TextImageCardView, so getRoot and the
 * textImageCard field return the same object. inflate builds the view and passes it to bind, which
 * does no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.textimagecard.TextImageCardView;

import resourceids.R;

import androidx.viewbinding.ViewBinding;

public final class TextImageCardBinding implements ViewBinding {
    private final TextImageCardView rootView;
    public final TextImageCardView textImageCard;

    private TextImageCardBinding(TextImageCardView rootView, TextImageCardView textImageCard) {
        this.rootView = rootView;
        this.textImageCard = textImageCard;
    }

    /**
     * Rejects only a null root, with a NullPointerException whose message is rootView. Any
     * non-null view that is not a TextImageCardView fails the cast with ClassCastException.
     */
    public static TextImageCardBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextImageCardView textImageCard = (TextImageCardView)rootView;
            return new TextImageCardBinding((TextImageCardView)rootView, textImageCard);
        }
    }

    public static TextImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view only when asked, so parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.text_image_card, parent, false);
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
