/*
 * Binds a ListItem row to its image and two-line text item so callers can set both without their
 * own lookups. inflate creates the row from LayoutIds.two_line_image_item, attaches it only if
 * asked, and passes it to bind. bind requires both children and throws a NullPointerException
 * naming the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import ms.LayoutIds;
import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TwoLineImageItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TwoLineTextItem textItem;

    private TwoLineImageItemBinding(@NonNull ListItem rootView,
                                    @NonNull AppCompatImageView image,
                                    @NonNull TwoLineTextItem textItem) {
        this.rootView = rootView;
        this.image = image;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.two_line_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The image is searched before the text. When both are missing only ViewIds.image is
        // reported, because the block exits at the first failure.
        missingId: {
            id = ViewIds.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.textItem;
            TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // Both children were found, but this cast still throws if the root is not a ListItem.
            return new TwoLineImageItemBinding((ListItem) rootView, image, textItem);
        }
        // getResourceName resolves the saved id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
