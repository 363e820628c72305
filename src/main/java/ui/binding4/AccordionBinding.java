/*
 * Holds typed references for a layout whose root is a LinearLayout and whose only required child
 * is an IconAccordionView. Callers can call inflate, which builds the tree and passes its root on,
 * or call bind directly on a view they already have. bind looks up the accordion and throws at
 * once if it is absent, so a returned binding never holds a null child.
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

public final class AccordionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final IconAccordionView accordion;

    private AccordionBinding(@NonNull LinearLayout rootView, @NonNull IconAccordionView accordion) {
        this.root = rootView;
        this.accordion = accordion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccordionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, with layout params
        // taken from parent, instead of returning parent itself; bind needs that root, and
        // attaching is then done by hand below.
        View root = inflater.inflate(LayoutIds.accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccordionBinding bind(@NonNull View rootView) {
        int id = IdResources.accordion;
        IconAccordionView accordion = ViewBindings.findChildViewById(rootView, id);
        // When the lookup returns null, the exception message carries the id's full resource name,
        // which points at the missing layout entry.
        if (accordion == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the inflated root to be a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new AccordionBinding((LinearLayout) rootView, accordion);
    }
}
