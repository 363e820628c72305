/*
 * Exposes a design-system Button and a text view inside an existing LinearLayout. bind is the only
 * way to create one. It reads the same two IDs as ButtonCaptionBinding, ViewIds.button and
 * ViewIds.buttonText, in the same order, and differs from it only in naming its button field
 * button.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatTextView text;

    private ButtonTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = ViewIds.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = ViewIds.buttonText;
                AppCompatTextView text = ViewBindings.findChildViewById(root, id);
                if (text != null) {
                    // Both children must be present before the root is cast. A missing button
                    // stops the search before the text is looked up.
                    return new ButtonTextBinding((LinearLayout) root, button, text);
                }
                break missingId;
            }
        }
        // id is ViewIds.button when the first lookup failed and ViewIds.buttonText when only the
        // second one did.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
