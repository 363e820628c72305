/*
 * Binds a layout that has a LinearLayout root and two IconAccordionView children to typed fields.
 * inflate builds the tree without attaching it, adds it to parent if asked, and then calls bind.
 * bind resolves first_accordion before second_accordion and throws a NullPointerException naming
 * whichever id it could not find first.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.accordion.IconAccordionView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleAccordionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The two fields share a type, so they differ only by the id each was resolved from:
     * first_accordion for this one, second_accordion for the next.
     */
    @NonNull
    public final IconAccordionView firstAccordion;

    @NonNull
    public final IconAccordionView secondAccordion;

    private DoubleAccordionBinding(@NonNull LinearLayout rootView,
                                   @NonNull IconAccordionView firstAccordion,
                                   @NonNull IconAccordionView secondAccordion) {
        this.root = rootView;
        this.firstAccordion = firstAccordion;
        this.secondAccordion = secondAccordion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoubleAccordionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Detached inflation makes the LinearLayout root the value handed to bind, even when a
        // parent is given.
        View root = inflater.inflate(LayoutIds.double_accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleAccordionBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.first_accordion;
            IconAccordionView firstAccordion = ViewBindings.findChildViewById(rootView, id);
            if (firstAccordion == null) {
                break missingId;
            }

            // This lookup is reached only when the first accordion exists, so if both are missing
            // the error names first_accordion.
            id = IdResources.second_accordion;
            IconAccordionView secondAccordion = ViewBindings.findChildViewById(rootView, id);
            if (secondAccordion == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found, so a wrong root type
            // surfaces as ClassCastException, not as a missing-id error.
            return new DoubleAccordionBinding((LinearLayout) rootView, firstAccordion, secondAccordion);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // can be read without looking the number up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
