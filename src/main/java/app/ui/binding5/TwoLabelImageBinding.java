/*
 * Binds a LinearLayout row with a title text, a subtitle text and an icon image. inflate creates
 * the views from LayoutIds.twoLabelImage, optionally attaches the root to a parent, and passes it
 * to bind. bind looks up the three children by ID and throws for the first that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoLabelImageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    private TwoLabelImageBinding(@NonNull LinearLayout rootView,
                    @NonNull AppCompatTextView titleText,
                    @NonNull AppCompatTextView subtitleText,
                    @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.twoLabelImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelImageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the missing view. With only the
        // icon absent, both texts are found and twoLabelIconImage is named.
        missingId: {
            id = ViewIds.twoLabelTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.twoLabelSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.twoLabelIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root must also be a LinearLayout, or
            // this cast throws ClassCastException.
            return new TwoLabelImageBinding((LinearLayout) rootView, titleText, subtitleText, iconImage);
        }
        // A missing view is reported as a NullPointerException, so a caller catching that type
        // will also catch this layout error.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
