/*
 * Wraps the totals row, a FrameLayout holding one TotalStateView. inflate creates the layout and
 * passes it to bind, which finds the totals view or throws an exception naming the missing view.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.totalstate.TotalStateView;

import filter.R;

/**
 * The statement totals row: the opening and closing balances and the turnovers.
 */
public final class ItemTotalsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TotalStateView totalState;

    private ItemTotalsBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TotalStateView totalState
    ) {
        this.rootView = rootView;
        this.totalState = totalState;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTotalsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so that bind receives the row rather than the parent; attaching is
        // then done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTotalsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the shared error code, with id set
        // to the view that was missing.
        missingId: {
            id = R.id.totalState;
            TotalStateView totalState = ViewBindings.findChildViewById(rootView, id);
            if (totalState == null) {
                break missingId;
            }

            // Only reached once the totals view is found; the root must be a FrameLayout or the
            // cast throws.
            return new ItemTotalsBinding((FrameLayout) rootView, totalState);
        }
        // getResourceName gives the readable name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
