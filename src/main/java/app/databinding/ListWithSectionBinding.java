/*
 * Binds a LayerView-rooted layout holding a section title, a nested frame, a ListItem and a
 * TwoLineTextItem. `inflate` builds the tree and passes it to `bind`. `bind` walks the children in
 * order and wraps the frame in its own FrameLayoutBinding. The binding is built only when every
 * child exists. `layer` is the root itself, so `layer` and `getRoot()` return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import res.Ids;
import res.LayoutResources;

public final class ListWithSectionBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final FrameLayoutBinding frame;

    @NonNull
    public final ListItem listItem;

    @NonNull
    public final TwoLineTextItem twoLineItem;

    private ListWithSectionBinding(@NonNull LayerView rootView, @NonNull AppCompatTextView title,
            @NonNull LayerView layer, @NonNull FrameLayoutBinding frame,
            @NonNull ListItem listItem, @NonNull TwoLineTextItem twoLineItem) {
        this.rootView = rootView;
        this.title = title;
        this.layer = layer;
        this.frame = frame;
        this.listItem = listItem;
        this.twoLineItem = twoLineItem;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent shapes the layout params only. The addView below attaches the view when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutResources.listWithSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithSectionBinding bind(@NonNull View rootView) {
        // `id` follows each lookup: sectionTitle, frame, listItem, twoLineItem. A null result at
        // any step falls through with that id set.
        int id = Ids.sectionTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            // `layer` is the root cast to LayerView, not a child lookup. A root of another type
            // throws ClassCastException here, before the frame is searched.
            LayerView layer = (LayerView) rootView;
            id = Ids.frame;
            // The frame is fetched as a plain View and handed to FrameLayoutBinding.bind. That
            // method casts it to FrameLayout, so a frame of another type throws there rather than
            // producing a missing-view error.
            View frameRoot = ViewBindings.findChildViewById(rootView, id);
            if (frameRoot != null) {
                FrameLayoutBinding frame = FrameLayoutBinding.bind(frameRoot);
                id = Ids.listItem;
                ListItem listItem = (ListItem) ViewBindings.findChildViewById(rootView, id);
                if (listItem != null) {
                    id = Ids.twoLineItem;
                    TwoLineTextItem twoLineItem = (TwoLineTextItem) ViewBindings.findChildViewById(rootView, id);
                    if (twoLineItem != null) {
                        return new ListWithSectionBinding((LayerView) rootView, title, layer, frame,
                                listItem, twoLineItem);
                    }
                }
            }
        }
        // Reports the resource name of whichever id failed. For example, if the title and frame
        // exist but listItem is missing, the message names Ids.listItem.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
