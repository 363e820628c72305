/*
 * Gives typed access to the three children of the date_range layout: an Input, a
 * DateRangePickerView and a FixedButtonView under a LinearLayout root. Only the three-argument
 * inflate is offered; it inflates, optionally attaches to parent, then binds. bind can also be
 * applied to a root inflated elsewhere. Lookups run input, picker, then button, and the first
 * missing one aborts binding with a NullPointerException naming its id.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.daterange.DateRangePickerView;

public final class DateRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Input input;

    @NonNull
    public final DateRangePickerView dateRangePicker;

    @NonNull
    public final FixedButtonView fixedButton;

    /**
     * Private, so an instance exists only after bind has found all three views.
     */
    private DateRangeBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final Input input,
            @NonNull final DateRangePickerView dateRangePicker,
            @NonNull final FixedButtonView fixedButton
    ) {
        this.rootView = rootView;
        this.input = input;
        this.dateRangePicker = dateRangePicker;
        this.fixedButton = fixedButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangeBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Because attachToRoot is false, the call returns the LinearLayout root that bind
        // requires, not the parent.
        View root = inflater.inflate(R.layout.date_range, parent, false);

        // A true attachToParent with a null parent fails here with a NullPointerException before
        // any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateRangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The Input is found under R.id.dateRangeInput and the button under
            // R.id.dateRangeButton, while the picker uses R.id.dateRangePicker, the same id
            // CoordinatorFormBinding uses for its picker.
            id = R.id.dateRangeInput;
            Input input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.dateRangePicker;
            DateRangePickerView dateRangePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateRangePicker == null) {
                break missingId;
            }

            id = R.id.dateRangeButton;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type, only after
            // all three children are found.
            return new DateRangeBinding((LinearLayout) rootView, input, dateRangePicker,
                    fixedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
