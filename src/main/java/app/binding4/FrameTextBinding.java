/*
 * Wraps an existing FrameLayout view and exposes its two text views, frame_title_text and
 * frame_value_text, as fields. bind is the only entry point, so the caller must supply a view tree
 * that has already been inflated.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.R;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    private FrameTextBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View view) {
        int id;
        AppCompatTextView titleText;
        AppCompatTextView valueText;
        // Each lookup sets id before testing, so a break leaves id on the first absent view; if
        // both are missing, frame_title_text is the one reported.
        missingId: {
            id = R.id.frame_title_text;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.frame_value_text;
            valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other type throws
            // ClassCastException even after both children were found.
            return new FrameTextBinding((FrameLayout) view, titleText, valueText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
