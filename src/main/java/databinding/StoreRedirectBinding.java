/*
 * Wraps an inflated store_redirect view, giving typed access to its message text and store button.
 * inflate builds the view and hands it to bind, which returns a binding only when both children
 * are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;

/**
 * Binding for R.layout.store_redirect, the page after a rating: its message and the store button.
 */
public final class StoreRedirectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button storeButton;

    private StoreRedirectBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull Button storeButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.storeButton = storeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreRedirectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added to the parent below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.store_redirect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreRedirectBinding bind(@NonNull View rootView) {
        // id starts at messageText and moves to storeButton only after the first lookup succeeds,
        // so a break always leaves the ID of the view that was missing.
        int id = R.id.messageText;
        missing: {
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missing;
            id = R.id.storeButton;
            Button storeButton = ViewBindings.findChildViewById(rootView, id);
            if (storeButton == null) break missing;
            // Fails at the cast if the root is not a LinearLayout.
            return new StoreRedirectBinding((LinearLayout) rootView, messageText, storeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
