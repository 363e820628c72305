/*
 * Gives typed access to the children of the amount-buttons layout, whose root is a
 * ConstraintLayout. inflate builds the layout detached from the parent and adds it only when
 * asked, then passes the new root to bind. bind finds seven required children by id and either
 * builds the holder through the private constructor or throws. Callers read the public fields
 * afterwards, and getRoot returns the same root that bind received.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.multipledots.HideableAmountView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmountButtonsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final Button btnLeft;

    public final Button btnRight;

    public final HideableAmountView dotsAmount;

    public final View grayLine;

    /**
     * Filled from ViewIds.title, not from an id named after this field.
     */
    public final AppCompatTextView tagsTitle;

    public final AppCompatTextView text;

    public final FlexboxLayout textTags;

    private AmountButtonsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button btnLeft, @NonNull final Button btnRight,
            @NonNull final HideableAmountView dotsAmount, @NonNull final View grayLine,
            @NonNull final AppCompatTextView tagsTitle, @NonNull final AppCompatTextView text,
            @NonNull final FlexboxLayout textTags) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.dotsAmount = dotsAmount;
        this.grayLine = grayLine;
        this.tagsTitle = tagsTitle;
        this.text = text;
        this.textTags = textTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountButtonsBinding bind(@NonNull final View rootView) {
        // Looks up each required child in order; the first missing one is reported.
        int id;
        // The variable id is set just before each lookup, so a break out of this labeled block
        // reaches the throw with the failing id still in it; when all seven lookups succeed, the
        // return inside the block skips the throw. Example: if grayLine is found but no child has
        // ViewIds.title, id equals ViewIds.title, the message names that resource, and the five
        // later lookups never run.
        missingId: {
            id = ViewIds.grayLine;
            final View grayLine = ViewBindings.findChildViewById(rootView, id);
            if (grayLine == null) {
                break missingId;
            }

            id = ViewIds.title;
            final AppCompatTextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagsTitle == null) {
                break missingId;
            }

            id = ViewIds.dotsAmount;
            final HideableAmountView dotsAmount = ViewBindings.findChildViewById(rootView, id);
            if (dotsAmount == null) {
                break missingId;
            }

            id = ViewIds.textTags;
            final FlexboxLayout textTags = ViewBindings.findChildViewById(rootView, id);
            if (textTags == null) {
                break missingId;
            }

            id = ViewIds.btnLeft;
            final Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = ViewIds.btnRight;
            final Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = ViewIds.text;
            final AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout and throws ClassCastException
            // otherwise. The arguments follow the constructor's order, not the lookup order above.
            return new AmountButtonsBinding((ConstraintLayout) rootView, btnLeft, btnRight, dotsAmount, grayLine, tagsTitle, text, textTags);
        }
        // getResourceName turns the numeric id into its resource name so the exception text is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AmountButtonsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets a non-null parent supply the root's
        // layout parameters while leaving the add to the branch below.
        final View root = inflater.inflate(LayoutIds.amountButtons, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after the add, so a missing child still throws even though the view is already
        // attached.
        return bind(root);
    }
}
