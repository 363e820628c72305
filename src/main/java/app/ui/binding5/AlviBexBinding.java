/*
 * Wraps one inflated layout holding a label, a card picker, and confirm and cancel buttons in an
 * object whose final fields give direct access to those views. inflate builds the view tree from
 * LayoutIds.alviBex and passes its root to bind. bind looks up each child by ID and either returns
 * a complete binding or throws. The fields are set once in the private constructor, so a binding
 * exists only when every view was found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.creditcardsmallpicker.CreditCardSmallPickerView;

public final class AlviBexBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout, because bind casts the inflated root to that type;
     * the layout's top element must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView labelText;

    public final Button confirmButton;

    public final CreditCardSmallPickerView alviBex;

    public final Button cancelButton;

    private AlviBexBinding(@NonNull LinearLayout rootView,
                    @NonNull TextView labelText,
                    @NonNull Button confirmButton,
                    @NonNull CreditCardSmallPickerView alviBex,
                    @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.confirmButton = confirmButton;
        this.alviBex = alviBex;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlviBexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout parameters and the call
        // returns the layout's own root. Attaching is done separately below, and passing
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(LayoutIds.alviBex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlviBexBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id holding the first view that
        // was not found and the exception below names it. Lookups after that first miss never run.
        missingId: {
            id = ViewIds.alviBexLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.alviBexConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.alviBex;
            CreditCardSmallPickerView alviBex = ViewBindings.findChildViewById(rootView, id);
            if (alviBex == null) {
                break missingId;
            }

            // The cancel button is found under the shared ID secondaryButton, not under a
            // alviBex-specific ID. Renaming that ID affects every layout that uses it.
            id = ViewIds.secondaryButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException rather than with the missing-view
            // message.
            return new AlviBexBinding((LinearLayout) rootView, labelText, confirmButton, alviBex, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
