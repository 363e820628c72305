/*
 * Binds a layout whose root is itself the TextBadgeView, so there are no child lookups and no
 * missing-view error can occur.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class TextBadgeBinding3 implements ViewBinding {
    private final TextBadgeView rootView;

    /**
     * The same object as rootView; bind fills both from the one cast root.
     */
    public final TextBadgeView badgeView;

    private TextBadgeBinding3(@NonNull TextBadgeView rootView,
            @NonNull TextBadgeView badgeView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public TextBadgeView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextBadgeBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.textBadge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextBadgeBinding3 bind(@NonNull View rootView) {
        // An explicit check, because @NonNull is not enforced at run time; it reports rootView
        // before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        TextBadgeView badgeView = (TextBadgeView) rootView;

        return new TextBadgeBinding3((TextBadgeView) rootView, badgeView);
    }
}
