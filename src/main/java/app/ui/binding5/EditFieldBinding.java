/*
 * Binds a label, a layer and an input field that inflate places directly into the caller's parent.
 * Because inflate attaches the layout and then binds the parent, the binding's root is that
 * parent. bind requires the three ids to resolve beneath it in the order label, layer, input, and
 * names the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class EditFieldBinding implements ViewBinding {
    /**
     * Plain View because it is whatever bind received; after inflate it is the parent ViewGroup.
     */
    private final View rootView;

    public final TextView labelView;

    public final LayerView layerView;

    public final BogEditText inputField;

    private EditFieldBinding(View rootView, TextView labelView, LayerView layerView, BogEditText inputField) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.layerView = layerView;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.inputLabel;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                // ViewIds.layer is the same id BadgeLayoutBinding4 uses for its LayerView.
                id = ViewIds.layer;
                LayerView layerView = (LayerView) ViewBindings.findChildViewById(rootView, id);
                if (layerView != null) {
                    id = ViewIds.inputField;
                    BogEditText inputField = (BogEditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputField != null) {
                        // The root is stored uncast, so any View holding these three children is
                        // accepted.
                        return new EditFieldBinding(rootView, labelView, layerView, inputField);
                    }
                }
            }
            break missingId;
        }
        // E.g. with the label and layer present but no input field, id is ViewIds.inputField here.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static EditFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here with the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null root and no attach flag adds the views to parent, which is why
        // bind is given parent rather than the returned view.
        inflater.inflate(LayoutIds.editField, parent);
        return bind(parent);
    }
}
