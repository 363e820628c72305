/*
 * Binds a layout that contributes a single text view. inflateInto adds the layout to the caller's
 * parent and then binds that parent, so the parent becomes the root. bind needs only one lookup,
 * so it skips the labeled block and throws directly when the text view is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView text;

    private SingleTextBinding(
            @NonNull View rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this check makes a null parent fail right away with
        // the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so the caller must not add
        // them a second time.
        inflater.inflate(LayoutIds.singleText, parent);
        // Binding the parent means the text is searched among all of the parent's descendants, not
        // only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View root) {
        // The lookup uses ViewIds.subtitle, the same ID that TextPairBinding reads. The field is
        // called text here.
        int id = ViewIds.subtitle;
        TextView text = ViewBindings.findChildViewById(root, id);
        if (text == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // root is stored as it is, with no cast, so any View can serve as the root.
        return new SingleTextBinding(root, text);
    }
}
