/*
 * Gives typed access to a layout whose root is a ChipThumbnail, stored as both rootView and
 * thumbnail. inflate inflates LayoutIds.offer_chip and delegates to bind, which checks and casts
 * the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.chips_thumbnail.ChipThumbnail;

import ms.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class OfferChipBinding implements ViewBinding {
    @NonNull
    private final ChipThumbnail rootView;

    @NonNull
    public final ChipThumbnail thumbnail;

    private OfferChipBinding(@NonNull ChipThumbnail rootView,
                             @NonNull ChipThumbnail thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ChipThumbnail getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferChipBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(LayoutIds.offer_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferChipBinding bind(@NonNull View rootView) {
        // This is a run-time null guard, since @NonNull alone does not stop a null argument. The
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is needed because the root view is the thumbnail itself, and a root of
        // another type throws here.
        ChipThumbnail thumbnail = (ChipThumbnail) rootView;

        return new OfferChipBinding((ChipThumbnail) rootView, thumbnail);
    }
}
