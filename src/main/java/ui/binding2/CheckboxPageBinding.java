/*
 * Wraps a checkbox page whose root is a LinearLayout and exposes its fixed checkbox button and
 * page description as typed fields. inflate builds the view tree and passes it to bind, and bind
 * can also take a tree inflated elsewhere. bind looks up both children by id in a fixed order, so
 * a binding it returns never holds a null field.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

import ge.bog.designsystem.components.fixedbutton.FixedButtonCheckboxView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class CheckboxPageBinding implements ViewBinding {
    private final LinearLayout root;

    public final FixedButtonCheckboxView checkboxButton;

    public final PageDescriptionView description;

    private CheckboxPageBinding(LinearLayout root, FixedButtonCheckboxView checkboxButton,
            PageDescriptionView description) {
        this.root = root;
        this.checkboxButton = checkboxButton;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CheckboxPageBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // resource being searched for. For example, if the fixed button is found but the
        // description is not, id equals ViewResIds.pageDescription and the message names that
        // resource.
        missingId: {
            id = ViewResIds.fixedButton;
            // The view under ViewResIds.fixedButton must be a FixedButtonCheckboxView; a view of
            // another class here throws ClassCastException rather than the missing-view error.
            FixedButtonCheckboxView checkboxButton = (FixedButtonCheckboxView) ViewBindings.findChildViewById(rootView, id);
            if (checkboxButton == null) {
                break missingId;
            }

            id = ViewResIds.pageDescription;
            PageDescriptionView description = (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            return new CheckboxPageBinding((LinearLayout) rootView, checkboxButton, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckboxPageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root lets the inflater take layout params from the parent, while false keeps the
        // view detached; attaching is done by hand below, so root must be non-null whenever
        // attachToRoot is true.
        View view = inflater.inflate(LayoutIds.checkboxPage, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
