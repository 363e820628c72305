/*
 * Wraps a date header row, a FrameLayout with one date text. inflate creates the layout and passes
 * it to bind, which finds the text view or throws an exception naming the missing view.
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
 * A sticky date header of the statement list: one date text.
 */
public final class ItemDateHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dateText;

    private ItemDateHeaderBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TextView dateText
    ) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateHeaderBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so bind gets the header itself; with attachToParent true the parent
        // is added to by hand and must not be null.
        View root = inflater.inflate(R.layout.item_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error code, and id still holds the view
        // that was not found.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Only reached when the date text exists; the root must be a FrameLayout or the cast
            // throws.
            return new ItemDateHeaderBinding((FrameLayout) rootView, dateText);
        }
        // The resource name of the id makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
