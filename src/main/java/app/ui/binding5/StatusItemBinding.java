/*
 * Wraps a layout whose root is itself a status list item and that exposes no child views, so bind
 * only null-checks and casts the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ge.bog.designsystem.components.list.StatusListItem;

public final class StatusItemBinding implements ViewBinding {
    private final StatusListItem rootView;

    private StatusItemBinding(StatusListItem rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StatusListItem getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View rootView) {
        // Checked despite the annotation; a non-null root of another type passes this check and
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StatusItemBinding((StatusListItem) rootView);
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent's layout params; attached only when the flag is set.
        View root = inflater.inflate(LayoutIds.statusItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
