/*
 * Binds a LinearLayout title row holding a title text and a divider view. inflate builds it from
 * LayoutIds.titleView and passes the root to bind, which finds both children by ID and throws,
 * naming the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TitleViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView titleText;

    /**
     * Typed as plain View, so any view type stored under titleViewDivider is accepted.
     */
    public final View divider;

    private TitleViewBinding(@NonNull LinearLayout rootView,
                    @NonNull AppCompatTextView titleText,
                    @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; attachToParent true requires that parent
        // to be non-null for addView.
        View root = inflater.inflate(LayoutIds.titleView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View rootView) {
        int id;
        // The title is searched first, so if both children are missing the message names
        // titleViewText.
        missingId: {
            id = ViewIds.titleViewText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.titleViewDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after both lookups succeed.
            return new TitleViewBinding((LinearLayout) rootView, titleText, divider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
