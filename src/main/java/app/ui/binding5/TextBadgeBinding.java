/*
 * Wraps a layout whose root is a TextBadgeView. inflate creates it detached and adds it to parent
 * when attachToParent is true. bind casts the root and exposes it both through getRoot and as
 * badge, one and the same object.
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

public final class TextBadgeBinding implements ViewBinding {
    @NonNull
    private final TextBadgeView root;

    @NonNull
    public final TextBadgeView badge;

    private TextBadgeBinding(@NonNull TextBadgeView root, @NonNull TextBadgeView badge) {
        this.root = root;
        this.badge = badge;
    }

    @Override
    @NonNull
    public TextBadgeView getRoot() {
        return root;
    }

    @NonNull
    public static TextBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(LayoutIds.textBadge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextBadgeBinding bind(@NonNull View rootView) {
        // Checked before the cast because casting null succeeds in Java and would yield a binding
        // whose root and badge are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextBadgeView badge = (TextBadgeView) rootView;

        return new TextBadgeBinding((TextBadgeView) rootView, badge);
    }
}
