/*
 * Wraps the clear-product-header layout, whose root is itself the ClearProductHeaderView, so
 * `rootView` and `header` point to one object. `inflate` creates the view and delegates to `bind`,
 * which needs only a non-null root of that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productheader.ClearProductHeaderView;

import res.LayoutResources;

public final class ClearProductHeaderBinding implements ViewBinding {
    @NonNull
    private final ClearProductHeaderView rootView;

    @NonNull
    public final ClearProductHeaderView header;

    private ClearProductHeaderBinding(@NonNull ClearProductHeaderView rootView,
            @NonNull ClearProductHeaderView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public ClearProductHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout params, and the view stays detached. It
        // is attached afterwards only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(LayoutResources.clearProductHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearProductHeaderBinding bind(@NonNull View rootView) {
        // Rejects a null root with a message that names the argument. Any non-null root of another
        // type fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ClearProductHeaderView header = (ClearProductHeaderView) rootView;
        return new ClearProductHeaderBinding((ClearProductHeaderView) rootView, header);
    }
}
