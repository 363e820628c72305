/*
 * Collects the fourteen child views of the coordinator_form layout into one object; its root is a
 * CoordinatorLayout, and seven of the children are Input fields. Either inflate overload creates
 * the tree and calls bind. bind resolves each child by id in a fixed order and, on the first miss,
 * throws a NullPointerException carrying that id's resource name. All fields are final and
 * non-null once construction succeeds, and the root is reachable only through getRoot.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.shared.ui.widget.daterange.DateRangePickerView;

public final class CoordinatorFormBinding implements ViewBinding {
    /**
     * No public field mirrors this root here, unlike the accordion and search screens; getRoot is
     * the only way to reach it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Input firstInput;

    @NonNull
    public final DateRangePickerView dateRangePicker;

    @NonNull
    public final FixedButtonView fixedButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Input secondInput;

    @NonNull
    public final Input thirdInput;

    @NonNull
    public final Input fourthInput;

    @NonNull
    public final Input fifthInput;

    @NonNull
    public final Input sixthInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Input seventhInput;

    /**
     * Argument order must match the return statement in bind; because seven parameters share the
     * type Input, a swapped pair would still compile and bind the wrong views.
     */
    private CoordinatorFormBinding(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final Input firstInput,
            @NonNull final DateRangePickerView dateRangePicker,
            @NonNull final FixedButtonView fixedButton,
            @NonNull final LinearLayout container,
            @NonNull final Input secondInput,
            @NonNull final Input thirdInput,
            @NonNull final Input fourthInput,
            @NonNull final Input fifthInput,
            @NonNull final Input sixthInput,
            @NonNull final NestedScrollView scrollView,
            @NonNull final SkeletonLoaderView skeletonLoader,
            @NonNull final ToolbarView toolbar,
            @NonNull final ChipGroup chipGroup,
            @NonNull final Input seventhInput
    ) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.dateRangePicker = dateRangePicker;
        this.fixedButton = fixedButton;
        this.container = container;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.scrollView = scrollView;
        this.skeletonLoader = skeletonLoader;
        this.toolbar = toolbar;
        this.chipGroup = chipGroup;
        this.seventhInput = seventhInput;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller places getRoot() into a hierarchy.
     */
    @NonNull
    public static CoordinatorFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorFormBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing false for attachToRoot keeps the return value equal to the CoordinatorLayout
        // root that bind casts; a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.coordinator_form, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorFormBinding bind(@NonNull View rootView) {
        int id;
        // Fourteen lookups run in sequence; if, say, the first five are found and sixthInput is
        // missing, the break leaves id at R.id.sixthInput and no later lookup runs.
        missingId: {
            id = R.id.firstInput;
            Input firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.dateRangePicker;
            DateRangePickerView dateRangePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateRangePicker == null) {
                break missingId;
            }

            // fixedButton comes from R.id.actionButton, not from an id named after the field;
            // other layouts here use that id with different view types, which is harmless because
            // each lookup stays inside its own root.
            id = R.id.actionButton;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            // container, scrollView and skeletonLoader are found under the form-prefixed ids
            // formContainer, formScrollView and formSkeletonLoader, so renaming a field does not
            // change which view it gets.
            id = R.id.formContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.secondInput;
            Input secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.thirdInput;
            Input thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.fourthInput;
            Input fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.fifthInput;
            Input fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = R.id.sixthInput;
            Input sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = R.id.formScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.formSkeletonLoader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.seventhInput;
            Input seventhInput = ViewBindings.findChildViewById(rootView, id);
            if (seventhInput == null) {
                break missingId;
            }

            // The CoordinatorLayout cast comes only after every lookup succeeds, so a wrong root
            // type is reported as ClassCastException rather than as a missing id.
            return new CoordinatorFormBinding((CoordinatorLayout) rootView, firstInput,
                    dateRangePicker, fixedButton, container, secondInput, thirdInput,
                    fourthInput, fifthInput, sixthInput, scrollView, skeletonLoader, toolbar,
                    chipGroup, seventhInput);
        }
        // Every lookup failure ends here; the message names only the first missing id, so several
        // absent views show up one run at a time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
