/*
 * Wraps an operation row of four child views inside a ConstraintLayout. inflate builds the layout
 * and hands it to bind, which looks the children up in a fixed order and stops at the first one
 * absent. The exception then names that view, so a layout missing several views reports only the
 * earliest in this order.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

import filter.R;

/**
 * One operation of the statement list: icon, the two lines of text, the signed amount and a divider.
 */
public final class ItemTransactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TwoLineReverseTextItem titleItem;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View divider;

    private ItemTransactionBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView iconImage,
            @NonNull final TwoLineReverseTextItem titleItem,
            @NonNull final TextView amountText,
            @NonNull final View divider
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleItem = titleItem;
        this.amountText = amountText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so bind gets the row itself; attaching is done by hand after, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup under way; after a break it is the id of the view that was
        // missing.
        int id;
        // Every lookup is tried in turn, and any failure jumps past the constructor to the error
        // code.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // For example, if the icon is found but the title is not, id is the title's id when
            // the break happens, and the message names the title view.
            id = R.id.titleItem;
            TwoLineReverseTextItem titleItem = ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all four views exist; the root must be a ConstraintLayout or this
            // cast throws.
            return new ItemTransactionBinding((ConstraintLayout) rootView, iconImage, titleItem, amountText, divider);
        }
        // The id left by the failed lookup is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
