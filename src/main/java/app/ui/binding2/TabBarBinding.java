/*
 * Binds an existing LinearLayout to the Button found under it. The layout is exposed both as the
 * root and as container, which are the same object. No inflate is offered, so the view must
 * already exist before bind is called.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ge.bog.designsystem.components.buttons.Button;

import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TabBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout container;

    private TabBarBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                       @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static TabBarBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup is made, so a break here always means the tab bar button is missing.
        missingId: {
            id = ViewIds.tabBarButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a LinearLayout mismatch throws
            // ClassCastException rather than the missing-view message.
            LinearLayout container = (LinearLayout) rootView;

            return new TabBarBinding((LinearLayout) rootView, button, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
