/*
 * Wraps the chip_form_linear_layout layout, a LinearLayout holding a FixedButtonView, an Input and
 * a ChipGroup. inflate creates the tree and passes its root to bind, which finds the three
 * children by id in order. On the first missing child, bind stops with a NullPointerException
 * naming its id; otherwise the binding's final fields hold all three views.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;

public final class ChipFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FixedButtonView downloadFixedButton;

    @NonNull
    public final Input fileTypeInput;

    @NonNull
    public final ChipGroup languageChipGroup;

    /**
     * Parameter names differ from field names: button fills downloadFixedButton, input fills
     * fileTypeInput, and chipGroup fills languageChipGroup.
     */
    private ChipFormBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final FixedButtonView button,
            @NonNull final Input input,
            @NonNull final ChipGroup chipGroup
    ) {
        this.rootView = rootView;
        this.downloadFixedButton = button;
        this.fileTypeInput = input;
        this.languageChipGroup = chipGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipFormBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, the call yields the LinearLayout root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.chip_form_linear_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipFormBinding bind(@NonNull View rootView) {
        int id;
        // If only formChipGroup is absent, the break leaves id at R.id.formChipGroup, so the
        // message names that id even though the first two lookups succeeded.
        missingId: {
            // downloadFixedButton is resolved from R.id.chipFormButton and fileTypeInput from
            // R.id.chipInput; the field names and the ids do not match, so check both when the
            // layout changes.
            id = R.id.chipFormButton;
            FixedButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.chipInput;
            Input input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.formChipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed, so a wrong root
            // type surfaces as ClassCastException, not as a missing id.
            return new ChipFormBinding((LinearLayout) rootView, button, input,
                    chipGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
