/*
 * Binds the badge-button layout: a ConstraintLayout root holding a badge container, a button, and
 * title and subtitle texts. `inflate` creates the view tree and hands it to `bind`. `bind` looks
 * up the four children by id in a fixed order and builds the binding only when every one is found.
 * After that, callers reach each child through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.badgecontainer.BadgeContainer;
import ge.bog.designsystem.components.buttons.Button;

import res.Ids;
import res.LayoutResources;

public final class BadgeButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BadgeContainer badgeContainer;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private BadgeButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull BadgeContainer badgeContainer, @NonNull Button button,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. Attachment happens only through the explicit addView, so attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(LayoutResources.badgeButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeButtonBinding bind(@NonNull View rootView) {
        // `id` always holds the id of the lookup in progress. When any lookup returns null,
        // control falls through to the throw with that id still set. For example, if
        // badgeContainer and button are found but titleText is not, the error names Ids.titleText.
        int id = Ids.badgeContainer;
        BadgeContainer badgeContainer = (BadgeContainer) ViewBindings.findChildViewById(rootView, id);
        if (badgeContainer != null) {
            id = Ids.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = Ids.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = Ids.subtitleText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The root cast runs only after all four children are found. A root that
                        // is not a ConstraintLayout throws ClassCastException here.
                        return new BadgeButtonBinding((ConstraintLayout) rootView, badgeContainer,
                                button, titleText, subtitleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
