/*
 * Wraps a balance row, a FrameLayout holding the summary text. inflate creates the layout and
 * hands it to bind, which looks up the text view and throws an exception naming the view when it
 * is absent.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;

/**
 * A balance row of the standard statement: one summary text (amount, lari amount, rate).
 */
public final class ItemBalanceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView summaryText;

    private ItemBalanceBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TextView summaryText
    ) {
        this.rootView = rootView;
        this.summaryText = summaryText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so bind gets the row and not the parent; attaching is done by hand
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error code, with id still
        // holding the view it could not find.
        missingId: {
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded; the root must be a FrameLayout or the cast
            // throws.
            return new ItemBalanceBinding((FrameLayout) rootView, summaryText);
        }
        // getResourceName turns the id into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
