/*
 * Binds a layout holding one required TextView, inflated directly into a non-null parent that
 * becomes the root. bind finds the title by id and throws with its resource name if it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView title;

    private TitleTextBinding(@NonNull View root, @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent must be non-null because the layout is attached into it, and bind then searches
        // it for the title.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.titleText, parent);
        return bind(parent);
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ViewIds.title;
            @Nullable TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TitleTextBinding(rootView, title);
        }
        // Only one id is checked, so when this line runs id is ViewIds.title, converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
