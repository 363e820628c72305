/*
 * Binds a LayerView-rooted layout with one TwoLineTextItem child. `inflate` builds the tree and
 * passes it to `bind`. `bind` finds the child by Ids.twoLineItem, the same id
 * ListWithSectionBinding uses for its two-line child, and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import res.Ids;
import res.LayoutResources;

public final class TwoLineItemBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final TwoLineTextItem item;

    private TwoLineItemBinding(@NonNull LayerView rootView, @NonNull TwoLineTextItem item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive layout params. addView attaches the view
        // when requested and needs a non-null parent.
        View root = inflater.inflate(LayoutResources.twoLineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        int id = Ids.twoLineItem;
        TwoLineTextItem item = (TwoLineTextItem) ViewBindings.findChildViewById(rootView, id);
        // A single lookup is checked inline, so the error message always names Ids.twoLineItem.
        if (item == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The child was found. A root that is not a LayerView throws ClassCastException at this
        // cast.
        return new TwoLineItemBinding((LayerView) rootView, item);
    }
}
