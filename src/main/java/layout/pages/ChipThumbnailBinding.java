/*
 * Wraps the chip thumbnail layout, whose root view is itself the ChipThumbnail, so binding needs
 * no child lookups and both fields hold that one instance.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.LayoutIds;
import ge.bog.designsystem.components.chips_thumbnail.ChipThumbnail;
import androidx.viewbinding.ViewBinding;

public final class ChipThumbnailBinding implements ViewBinding {
    private final ChipThumbnail root;

    public final ChipThumbnail thumbnail;

    private ChipThumbnailBinding(
        ChipThumbnail root,
        ChipThumbnail thumbnail
    ) {
        this.root = root;
        this.thumbnail = thumbnail;
    }

    @Override
    public ChipThumbnail getRoot() {
        return root;
    }

    public static ChipThumbnailBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.chipThumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChipThumbnailBinding bind(
              View rootView
    ) {
        // Casting null succeeds in Java, so without this check a null root would yield a holder
        // whose views are all null; instead it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        ChipThumbnail chipThumbnail = (ChipThumbnail) rootView;
        
        return new ChipThumbnailBinding(
            chipThumbnail,
            chipThumbnail

        );
    }
}
