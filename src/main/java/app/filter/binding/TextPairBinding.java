/*
 * Binds the text_pair_constraint_layout layout, a ConstraintLayout root with two AppCompatTextView
 * children. inflate creates and optionally attaches the tree, then bind resolves firstText before
 * secondText. If either is missing, bind throws a NullPointerException with the resource name of
 * the first one absent.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both text fields share a type, so the id each is looked up by, R.id.firstText or
     * R.id.secondText, is the only thing that tells them apart.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Argument order must match the return in bind; swapping the two AppCompatTextView parameters
     * would still compile and exchange the texts.
     */
    private TextPairBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView firstText,
            @NonNull final AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Returns the ConstraintLayout root, not parent, because attachToRoot is false; the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.text_pair_constraint_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        int id;
        // If only secondText is missing, id has already moved to R.id.secondText when the break
        // happens, so the message names that id.
        missingId: {
            id = R.id.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the cast runs only after both texts are found.
            return new TextPairBinding((ConstraintLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
