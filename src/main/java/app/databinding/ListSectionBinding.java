/*
 * Wraps the list-section layout, whose root is itself the ListSectionView, so `rootView` and
 * `section` reference one object. `inflate` creates the view and delegates to `bind`, which checks
 * for null and casts without any child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.listsection.ListSectionView;

import res.LayoutResources;

public final class ListSectionBinding implements ViewBinding {
    @NonNull
    private final ListSectionView rootView;

    @NonNull
    public final ListSectionView section;

    private ListSectionBinding(@NonNull ListSectionView rootView, @NonNull ListSectionView section) {
        this.rootView = rootView;
        this.section = section;
    }

    @Override
    @NonNull
    public ListSectionView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to obtain matching layout params. Attachment is done by
        // addView, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(LayoutResources.listSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        // A null root fails with the argument name. A non-null root of the wrong type fails at the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ListSectionView section = (ListSectionView) rootView;
        return new ListSectionBinding((ListSectionView) rootView, section);
    }
}
