/*
 * Wraps the checkbox_item_list_item layout, which holds a CheckboxView and a SingleLineTextItem.
 * inflate creates the tree and passes it to bind, which resolves both children by id in order and
 * fails on the first one missing.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.checkbox_item_list_item whose root is a ListItem.
 */
public final class CheckboxItemBinding implements ViewBinding {
    @NonNull
    private final ListItem root;

    @NonNull
    public final CheckboxView checkbox;

    @NonNull
    public final SingleLineTextItem textItem;

    private CheckboxItemBinding(@NonNull ListItem rootView, @NonNull CheckboxView checkbox,
                                @NonNull SingleLineTextItem textItem) {
        this.root = rootView;
        this.checkbox = checkbox;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return root;
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout root itself; parent,
        // if given, only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.checkbox_item_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labeled block with id still set to the child that was not found,
        // and control falls through to the error path after it.
        missingId: {
            id = R.id.checkbox;
            CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.text_item;
            SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the inflated root to be a ListItem.
            return new CheckboxItemBinding((ListItem) rootView, checkbox, textItem);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
