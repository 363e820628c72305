/*
 * View binding for an operation row whose LinearLayout root holds two SingleLineTextItem views, an
 * image view and a LayerView. inflate builds the layout without attaching it, adds it to the
 * parent when asked, then calls bind. bind finds the four children by id and stops at the first
 * one not found, throwing a NullPointerException that names its resource.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;

public final class OperationRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleLineTextItem titleItem;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LayerView layerView;

    @NonNull
    public final SingleLineTextItem subtitleItem;

    private OperationRowBinding(@NonNull LinearLayout rootView, @NonNull SingleLineTextItem titleItem, @NonNull AppCompatImageView iconView, @NonNull LayerView layerView, @NonNull SingleLineTextItem subtitleItem) {
        this.rootView = rootView;
        this.titleItem = titleItem;
        this.iconView = iconView;
        this.layerView = layerView;
        this.subtitleItem = subtitleItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OperationRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root itself rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(LayoutIds.operationRow, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OperationRowBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the failure message names the view that was not found.
        int id;
        missingId: {
            // Lookups run title, icon, layer, subtitle; when several are absent, only the first in
            // this order is reported.
            id = ViewIds.operationTitle;
            SingleLineTextItem titleItem = (SingleLineTextItem) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            id = ViewIds.operationIcon;
            AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.operationLayer;
            LayerView layerView = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = ViewIds.operationSubtitle;
            SingleLineTextItem subtitleItem = (SingleLineTextItem) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleItem == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root is cast to LinearLayout, so
            // another root type throws ClassCastException.
            return new OperationRowBinding((LinearLayout) rootView, titleItem, iconView, layerView,
                    subtitleItem);
        }

        // Example: title and icon found but layer absent leaves id set to ViewIds.operationLayer,
        // whose resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

}
