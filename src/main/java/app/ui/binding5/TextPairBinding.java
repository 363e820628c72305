/*
 * Binds a ConstraintLayout that holds a title, a frame container and a subtitle. inflate loads the
 * layout, attaches it to a parent only on request, and passes it to bind. bind resolves the title,
 * then the container, then the subtitle. It builds the binding only when all three exist, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView subtitle;

    private TextPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull FrameLayout container,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the ConstraintLayout root itself, which is what bind
        // expects to cast.
        View root = inflater.inflate(LayoutIds.textPairConstraintLayout, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = ViewIds.pairTitle;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.content;
                // ViewIds.content is shared with other bindings in this package, but in this
                // layout the view under it is assigned to a FrameLayout. A view of another class
                // here fails with a ClassCastException.
                FrameLayout container = ViewBindings.findChildViewById(root, id);
                if (container != null) {
                    id = ViewIds.subtitle;
                    TextView subtitle = ViewBindings.findChildViewById(root, id);
                    if (subtitle != null) {
                        // The root is cast to ConstraintLayout only after all three children are
                        // found.
                        return new TextPairBinding((ConstraintLayout) root, title, container, subtitle);
                    }
                    // Only the subtitle level breaks explicitly. A missing title or container ends
                    // its if, and control falls through the block to the same throw, with id
                    // naming that view.
                    break missingId;
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
