/*
 * Binds a payment form with an input field, two radio buttons, a radio group, three labels, an
 * options container and a submit button. inflate attaches the layout's views to the given parent
 * and binds the parent, so getRoot returns the parent itself. bind finds nine views by ID in a
 * fixed order and either returns the binding or throws for the first that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.radiobutton.RadioButtonView;

public final class RadioPaymentBinding implements ViewBinding {
    /**
     * Plain View, since bind keeps the root as given without a cast; for bindings made by inflate,
     * this is the parent.
     */
    private final View rootView;

    public final Input input;

    public final RadioButtonView firstRadio;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final LinearLayout optionsLayout;

    public final RadioGroup radioGroup;

    public final Button submitButton;

    public final RadioButtonView secondRadio;

    private RadioPaymentBinding(@NonNull View rootView,
                    @NonNull Input input,
                    @NonNull RadioButtonView firstRadio,
                    @NonNull AppCompatTextView labelOne,
                    @NonNull AppCompatTextView labelTwo,
                    @NonNull AppCompatTextView labelThree,
                    @NonNull LinearLayout optionsLayout,
                    @NonNull RadioGroup radioGroup,
                    @NonNull Button submitButton,
                    @NonNull RadioButtonView secondRadio) {
        this.rootView = rootView;
        this.input = input;
        this.firstRadio = firstRadio;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.optionsLayout = optionsLayout;
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout straight into the parent, which then serves as the root.
    @NonNull
    public static RadioPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations do not stop a null at run time. This check fails before inflation, with the
        // message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the new views to parent. Any
        // earlier children of parent stay in place, and bind searches them too.
        inflater.inflate(LayoutIds.radioPayment, parent);
        return bind(parent);
    }

    @NonNull
    public static RadioPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The two radio buttons are looked up at opposite ends of the sequence, first and last, so
        // when both are missing paymentFirstRadio is the one named. Each ID is stored in id before
        // its lookup so the message can report it.
        missingId: {
            id = ViewIds.paymentInput;
            Input input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.paymentFirstRadio;
            RadioButtonView firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = ViewIds.paymentLabelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.paymentLabelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.paymentLabelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.paymentOptionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ViewIds.paymentRadioGroup;
            // findChildViewById returns its result typed to the assignment target. A view of
            // another class under this ID therefore fails with ClassCastException at this line
            // instead of reaching the missing-view message.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ViewIds.paymentSubmitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.paymentSecondRadio;
            RadioButtonView secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // rootView is used uncast. A root that is not a ViewGroup has no children, so the
            // first lookup fails and paymentInput is reported.
            return new RadioPaymentBinding(rootView, input, firstRadio, labelOne, labelTwo, labelThree, optionsLayout, radioGroup, submitButton, secondRadio);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
