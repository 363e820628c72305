/*
 * Binds the button_list_linear_layout layout, a LinearLayout root that contains a Button and a
 * RecyclerView, into one object with typed fields. inflate builds the view tree and passes its
 * root to bind, which resolves both children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.buttons.Button;

public final class ButtonListBinding implements ViewBinding {
    /**
     * LinearLayout root returned by getRoot; bind only casts it and never looks it up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    private ButtonListBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final Button button,
            @NonNull final RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is passed false so the returned view is the layout root rather than parent;
        // if attaching is requested, it happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.button_list_linear_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up by R.id.actionButton, an id that other layouts in this package also use;
            // the search stays inside this root's descendants, so those uses do not interfere.
            id = R.id.actionButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.buttonListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ButtonListBinding((LinearLayout) rootView, button, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
