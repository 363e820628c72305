/*
 * Binds a layout whose single required content child is searched for under the view given to bind.
 * inflate inflates the layout straight into the given parent and then binds the parent itself. As
 * a result, the parent becomes the root, and the content view must end up among its descendants.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final View content;

    private ContainerBinding(@NonNull final View rootView, @NonNull final View content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull final View rootView) {
        // Looks up the required child; reports its id when missing.
        int id;
        missingId: {
            id = ViewIds.content;
            final View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // No cast is done, so a root of any View type is accepted.
            return new ContainerBinding(rootView, content);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the inflated views to it.
        // That is why bind is then called on parent rather than on a returned child.
        inflater.inflate(LayoutIds.container, parent);
        return bind(parent);
    }
}
