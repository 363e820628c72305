/*
 * Binds an input-form layout made of a label, a frame container, a row with start and end icons, a
 * design-system edit text and a shadow layer. Unlike the binding classes with an inflate method,
 * inflateInto inflates the layout directly into the given parent and then binds that parent. The
 * parent therefore becomes the root, and all seven children are searched beneath it. bind checks
 * the seven IDs in order and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class EditTextFormBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever view bind receives, which after
     * inflateInto is the caller's parent group.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Holds the view found under ViewIds.inputContainer, distinct from the row that bind takes
     * from ViewIds.content.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final BogEditText input;

    @NonNull
    public final LayerView shadow;

    private EditTextFormBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView label,
            @NonNull FrameLayout container,
            @NonNull LinearLayout row,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon,
            @NonNull BogEditText input,
            @NonNull LayerView shadow) {
        this.rootView = rootView;
        this.label = label;
        this.container = container;
        this.row = row;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.input = input;
        this.shadow = shadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFormBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this explicit check makes a null parent fail
        // immediately with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. This call therefore both
        // creates and adds the form, and the caller must not add it again.
        inflater.inflate(LayoutIds.editTextForm, parent);
        // Binding the parent rather than the inflated result means the lookups search everything
        // under the parent. A parent that already held views with these IDs could have those views
        // matched instead.
        return bind(parent);
    }

    @NonNull
    public static EditTextFormBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = ViewIds.inputLabel;
            AppCompatTextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                id = ViewIds.inputContainer;
                FrameLayout container = ViewBindings.findChildViewById(root, id);
                if (container != null) {
                    // ViewIds.content is also read by ButtonCardBinding and TextPairBinding, but
                    // here the view found is assigned to a LinearLayout. A different class under
                    // that ID fails with a ClassCastException.
                    id = ViewIds.content;
                    LinearLayout row = ViewBindings.findChildViewById(root, id);
                    if (row != null) {
                        id = ViewIds.startIcon;
                        AppCompatImageView startIcon = ViewBindings.findChildViewById(root, id);
                        if (startIcon != null) {
                            id = ViewIds.endIcon;
                            AppCompatImageView endIcon = ViewBindings.findChildViewById(root, id);
                            if (endIcon != null) {
                                id = ViewIds.input;
                                BogEditText input = ViewBindings.findChildViewById(root, id);
                                if (input != null) {
                                    id = ViewIds.inputLayer;
                                    LayerView shadow = ViewBindings.findChildViewById(root, id);
                                    if (shadow != null) {
                                        // root is passed through uncast, so any View type is
                                        // accepted as the root.
                                        return new EditTextFormBinding(root, label, container, row, startIcon, endIcon, input, shadow);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only by a break, leaving id as the first of the seven IDs whose lookup returned
        // null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
