/*
 * Binds the search bar layout's divider, container, clear icon, submit button and input field.
 * inflate adds the layout's views directly into parent and binds on parent, which then acts as
 * root. bind resolves the five IDs in order and aborts with a NullPointerException naming the
 * first one not found, so a returned binding has every field set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.ClearFocusEditText;

public final class SearchBarBinding implements ViewBinding {

    private final View rootView;
    public final View divider;
    /**
     * Read from ViewIds.container, the constant that ListScreenBinding reads as a
     * ConstraintLayout; in this layout it has to resolve to a LinearLayout.
     */
    public final LinearLayout container;
    public final AppCompatImageView clearIcon;
    public final Button submitButton;
    /**
     * inputField is a ClearFocusEditText from the design system; a plain EditText under this ID
     * would fail the cast on assignment.
     */
    public final ClearFocusEditText inputField;

    private SearchBarBinding(View rootView,
                             View divider,
                             LinearLayout container,
                             AppCompatImageView clearIcon,
                             Button submitButton,
                             ClearFocusEditText inputField) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.clearIcon = clearIcon;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        int id = ViewIds.searchDivider;
        // The divider is typed as plain View, so only its presence is checked, not its class.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.clearIcon;
        AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.submitButton;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.inputField;
        ClearFocusEditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new SearchBarBinding(rootView, divider, container, clearIcon, submitButton, inputField);
    }

    /**
     * parent is checked before inflating because it becomes both the destination of the inflated
     * views and the root handed to bind.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.searchBar, parent);
        return bind(parent);
    }
}
