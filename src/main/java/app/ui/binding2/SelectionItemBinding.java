/*
 * Binds a list-item layout with a ListItem root to its checkbox and its single-line text, so code
 * that fills a row can use both directly. inflate creates the row, attaches it only on request and
 * passes the new root to bind, which must find both children or throw.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import ms.LayoutIds;
import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SelectionItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final CheckboxView checkbox;

    @NonNull
    public final SingleLineTextItem textItem;

    private SelectionItemBinding(@NonNull ListItem rootView,
                                 @NonNull CheckboxView checkbox,
                                 @NonNull SingleLineTextItem textItem) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is passed for layout params while the inflater is never allowed to attach, so the
        // result is always the row root. That root is sized for parent when one is given.
        View root = inflater.inflate(LayoutIds.selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run checkbox first, then text. If the checkbox exists but the text item does
        // not, id is ViewIds.selectionText when the block is left, and that name appears in the
        // message.
        missingId: {
            id = ViewIds.checkbox;
            CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = ViewIds.selectionText;
            SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            return new SelectionItemBinding((ListItem) rootView, checkbox, textItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
