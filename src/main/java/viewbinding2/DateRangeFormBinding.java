/*
 * Binds the date_range_form layout, a CoordinatorLayout holding a date range picker, start and end
 * date inputs, amount and comment inputs, a fixed submit button, a NestedScrollView and a toolbar.
 * There are two entry points: inflate for a detached tree and inflateInto for a chosen parent, and
 * both end in bind. bind looks the eight children up by id in a fixed order and throws on the
 * first one absent, naming it.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.daterange.DateRangePickerView;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateRangeFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final DateRangePickerView dateRangePicker;

    @NonNull
    public final Input endDateInput;

    @NonNull
    public final FixedButtonView submitButton;

    @NonNull
    public final Input amountInput;

    @NonNull
    public final Input commentInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final Input startDateInput;

    /**
     * Parameters follow the lookup order in bind, which differs from the field declaration order
     * above: startDateInput comes second here but is last among the fields.
     */
    private DateRangeFormBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull DateRangePickerView dateRangePicker,
                                 @NonNull Input startDateInput,
                                 @NonNull Input endDateInput,
                                 @NonNull FixedButtonView submitButton,
                                 @NonNull Input amountInput,
                                 @NonNull Input commentInput,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull ToolbarView toolbar) {
        this.root = rootView;
        this.dateRangePicker = dateRangePicker;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.commentInput = commentInput;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateRangeFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached; the
        // caller must attach it.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DateRangeFormBinding inflateInto(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the form root; when
        // attachToParent is true, parent must be non-null for the addView below.
        View rootView = inflater.inflate(R.layout.date_range_form, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DateRangeFormBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if the picker and both date inputs are found
        // but submit_button is not, the thrown message names submit_button.
        int id;
        missingId: {
            id = R.id.date_range_picker;
            DateRangePickerView dateRangePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateRangePicker == null) break missingId;

            id = R.id.start_date_input;
            Input startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) break missingId;

            id = R.id.end_date_input;
            Input endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) break missingId;

            id = R.id.submit_button;
            FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;

            id = R.id.amount_input;
            Input amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) break missingId;

            id = R.id.comment_input;
            Input commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) break missingId;

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // All eight lookups succeeded; the root must be a CoordinatorLayout for this cast.
            return new DateRangeFormBinding((CoordinatorLayout) rootView, dateRangePicker,
                    startDateInput, endDateInput, submitButton, amountInput, commentInput,
                    scrollView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
