/*
 * Wraps a layout whose root must be a LayerView and that has no child fields. `inflate` creates
 * the view and passes it to `bind`, which null-checks and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import res.LayoutResources;

public final class LayerViewBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    private LayerViewBinding(@NonNull LayerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to size layout params. Attachment happens through
        // addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.layerView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayerViewBinding bind(@NonNull View rootView) {
        // A null root fails here with the argument name. A non-LayerView root fails at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayerViewBinding((LayerView) rootView);
    }
}
