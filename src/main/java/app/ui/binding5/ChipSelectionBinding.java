/*
 * Binds a chip selection screen: title and subtitle texts, a chip group, and confirm, back and
 * next buttons inside a LinearLayout root. inflate builds the tree from LayoutIds.chipSelection,
 * optionally attaches it, and passes the root to bind. bind finds six children by ID in the order
 * confirm, title, chip group, back, next, subtitle, and stops at the first missing one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.chips.ChipGroup;

public final class ChipSelectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button confirmButton;

    public final AppCompatTextView titleText;

    public final ChipGroup chipGroup;

    public final Button backButton;

    public final Button nextButton;

    public final AppCompatTextView subtitleText;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * no view argument is null.
     */
    private ChipSelectionBinding(
                    @NonNull LinearLayout rootView,
                    @NonNull Button confirmButton,
                    @NonNull AppCompatTextView titleText,
                    @NonNull ChipGroup chipGroup,
                    @NonNull Button backButton,
                    @NonNull Button nextButton,
                    @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.chipGroup = chipGroup;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root rather than the
        // parent, and that root is what bind receives. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.chipSelection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which ID is reported when several are missing. With both the back
        // and next buttons absent, the message names chipBackButton, because the block breaks at
        // the first null.
        missingId: {
            id = ViewIds.chipConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.chipTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = ViewIds.chipBackButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.chipNextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.chipSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all six views exist. The LinearLayout cast comes last, so a wrong
            // root type surfaces as ClassCastException.
            return new ChipSelectionBinding((LinearLayout) rootView, confirmButton, titleText, chipGroup, backButton, nextButton, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
