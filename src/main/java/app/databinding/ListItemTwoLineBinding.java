/*
 * Binds a ListItem-rooted layout with a single TwoLineTextItem child. `inflate` creates the view
 * tree and hands it to `bind`, which finds that child by Ids.item and fails fast if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import res.Ids;
import res.LayoutResources;

public final class ListItemTwoLineBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final TwoLineTextItem item;

    private ListItemTwoLineBinding(@NonNull ListItem rootView, @NonNull TwoLineTextItem item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The explicit addView attaches the view,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.listItemTwoLine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTwoLineBinding bind(@NonNull View rootView) {
        int id = Ids.item;
        TwoLineTextItem item = (TwoLineTextItem) ViewBindings.findChildViewById(rootView, id);
        // With only one lookup, the failure is checked inline instead of through a shared
        // fall-through, and the message always names Ids.item.
        if (item == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The child was found. A root that is not a ListItem still throws ClassCastException here.
        return new ListItemTwoLineBinding((ListItem) rootView, item);
    }
}
