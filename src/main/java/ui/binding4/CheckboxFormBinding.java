/*
 * Binds the checkbox form layout to typed fields for two CheckboxView instances, a FixedButtonView
 * and an Input under a LinearLayout root. inflate creates the tree and then goes through bind, so
 * both entry points share the same checks. Each child is looked up in declaration order, and the
 * first null lookup ends the search. The method then throws, naming that child's id, instead of
 * returning a partial binding.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckboxView firstCheckbox;

    @NonNull
    public final CheckboxView secondCheckbox;

    @NonNull
    public final FixedButtonView submitButton;

    @NonNull
    public final Input input;

    private CheckboxFormBinding(@NonNull LinearLayout rootView, @NonNull CheckboxView firstCheckbox,
                                @NonNull CheckboxView secondCheckbox,
                                @NonNull FixedButtonView submitButton, @NonNull Input input) {
        this.root = rootView;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.submitButton = submitButton;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Kept detached here so that the returned view is the layout root itself; addView attaches
        // it afterwards when attachToParent is true.
        View root = inflater.inflate(LayoutIds.checkbox_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            // The lookups follow the constructor's parameter order, and that order only decides
            // which id is reported when several views are missing. For example, with both
            // checkboxes absent the message names first_checkbox.
            id = IdResources.first_checkbox;
            CheckboxView firstCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) {
                break missingId;
            }

            id = IdResources.second_checkbox;
            CheckboxView secondCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) {
                break missingId;
            }

            id = IdResources.submit_button;
            FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = IdResources.input;
            Input input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // Built only after every lookup has succeeded, so each public field holds a real view
            // as its @NonNull annotation states.
            return new CheckboxFormBinding((LinearLayout) rootView, firstCheckbox, secondCheckbox,
                    submitButton, input);
        }
        // Example: with just the input missing, the three earlier lookups pass and id holds
        // IdResources.input here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
