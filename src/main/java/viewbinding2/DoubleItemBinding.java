/*
 * Binds the double_item layout, a LinearLayout with two included operation rows. Each include is
 * found by id and bound with OperationRowBinding.bind, giving separate nested bindings for the
 * first and second rows.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final OperationRowBinding firstItem;

    @NonNull
    public final OperationRowBinding secondItem;

    private DoubleItemBinding(@NonNull LinearLayout rootView,
                              @NonNull OperationRowBinding firstItem,
                              @NonNull OperationRowBinding secondItem) {
        this.root = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoubleItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.double_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_item;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // The first row is bound as soon as it is found, so a failure inside its own bind
            // comes before second_item is even looked up.
            OperationRowBinding binding = OperationRowBinding.bind(firstItem);

            id = R.id.second_item;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            // Only the ids first_item and second_item tell the two includes apart; each nested
            // binding receives only its own include view.
            OperationRowBinding binding_ = OperationRowBinding.bind(secondItem);

            return new DoubleItemBinding((LinearLayout) rootView, binding, binding_);
        }
        // The message names whichever include id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
