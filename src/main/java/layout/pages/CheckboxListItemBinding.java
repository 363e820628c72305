/*
 * Binds the checkbox list item layout into one immutable holder. inflate builds the view tree and
 * passes its root to bind, which looks up the checkbox, the input and the icon beneath the root,
 * then builds the holder. The root ListItem fills both getRoot() and the item field, so both name
 * the same object. If a child is missing, bind throws before any holder is built, and the
 * exception names the first absent id in lookup order.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.list.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxListItemBinding implements ViewBinding {
    private final ListItem root;

    public final CheckboxView checkbox;
    public final Input input;
    public final ListItem item;
    public final AppCompatImageView icon;

    private CheckboxListItemBinding(
        ListItem root,
        CheckboxView checkbox,
        Input input,
        ListItem item,
        AppCompatImageView icon
    ) {
        this.root = root;
        this.checkbox = checkbox;
        this.input = input;
        this.item = item;
        this.icon = icon;
    }

    @Override
    public ListItem getRoot() {
        return root;
    }

    public static CheckboxListItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view; the separate addView then attaches it when asked, so parent must be non-null
        // in that case.
        final View root = inflater.inflate(LayoutIds.checkboxListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxListItemBinding bind(
              View rootView
    ) {
        // Each lookup stores its id here before searching, so every break reaches the throw with
        // the missing view's id. For example, with checkbox and input found but no icon, id is
        // ViewIds.checkboxIcon.
        int id;
checkboxJump:     {
            id = ViewIds.checkbox;
            CheckboxView checkbox = (CheckboxView) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break checkboxJump;
            }

checkboxInputJump:     {
            id = ViewIds.checkboxInput;
            Input input = (Input) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break checkboxInputJump;
            }

            // The root needs no lookup; the cast throws ClassCastException if the layout's root is
            // not a ListItem.
            ListItem item = (ListItem) rootView;

iconJump:     {
            id = ViewIds.checkboxIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break iconJump;
            }

            return new CheckboxListItemBinding(
                item,
                checkbox,
                input,
                item,
                icon
            );

            }
        }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
