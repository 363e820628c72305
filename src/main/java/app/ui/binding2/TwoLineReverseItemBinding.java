/*
 * Binds a ListItem row to the TwoLineReverseTextItem inside it. inflate creates the row from
 * LayoutIds.two_line_reverse_item, optionally adds it to parent, and calls bind, which needs that
 * one child to be present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

import ms.LayoutIds;
import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TwoLineReverseItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final TwoLineReverseTextItem textItem;

    private TwoLineReverseItemBinding(@NonNull ListItem rootView,
                                      @NonNull TwoLineReverseTextItem textItem) {
        this.rootView = rootView;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineReverseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {

        // With false given to the inflater, the returned view is the row root. parent is still
        // passed so the row gets fitting layout params, and it must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.two_line_reverse_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineReverseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If a view with this id exists but is not a TwoLineReverseTextItem, the assignment
            // below throws ClassCastException instead of reaching the missing-view path.
            id = ViewIds.textItem;
            TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            return new TwoLineReverseItemBinding((ListItem) rootView, textItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
