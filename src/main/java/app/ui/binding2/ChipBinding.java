/*
 * Handles a layout whose root is a Chip. inflate inflates it, adds it to parent only on request,
 * then bind casts the root and stores it both as the root and as chip.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.chips.Chip;

import ms.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(LayoutIds.chip, parent, false);
        // Because attaching is done here rather than by the inflater, parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens, and if the root is not a Chip this cast throws.
        Chip chip = (Chip) rootView;

        return new ChipBinding((Chip) rootView, chip);
    }
}
