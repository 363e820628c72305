/*
 * Wraps a layout whose root is a TextProgressBarView and exposes that single view both through
 * getRoot and as progressBar. inflate builds it detached and adds it to parent only when
 * attachToParent is true.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ge.bog.designsystem.components.textprogressbar.TextProgressBarView;

public final class TextProgressBinding implements ViewBinding {
    @NonNull
    private final TextProgressBarView root;

    @NonNull
    public final TextProgressBarView progressBar;

    private TextProgressBinding(@NonNull TextProgressBarView root,
                                @NonNull TextProgressBarView progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public TextProgressBarView getRoot() {
        return root;
    }

    @NonNull
    public static TextProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; with attachToParent true, the addView below needs
        // parent to be non-null.
        @NonNull View root = inflater.inflate(LayoutIds.textProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextProgressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A rootView of another type throws ClassCastException here; the root field receives the
        // same view.
        TextProgressBarView progressBar = (TextProgressBarView) rootView;

        return new TextProgressBinding((TextProgressBarView) rootView, progressBar);
    }
}
