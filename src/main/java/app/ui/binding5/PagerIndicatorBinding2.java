/*
 * Wraps an InfinitePagerIndicator root. inflate builds it detached from parent and adds it when
 * attachToParent is true, and bind casts the given view to that type.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ge.bog.designsystem.components.slider.InfinitePagerIndicator;

/**
 * The layout is a single InfinitePagerIndicator with no children, so the binding keeps only the
 * root.
 */
public final class PagerIndicatorBinding2 implements ViewBinding {
    @NonNull
    private final InfinitePagerIndicator rootView;

    private PagerIndicatorBinding2(@NonNull InfinitePagerIndicator rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public InfinitePagerIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching is left to the addView below, which
        // needs a non-null parent when attachToParent is true.
        @NonNull View root = inflater.inflate(LayoutIds.pagerIndicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerIndicatorBinding2 bind(@NonNull View rootView) {
        // A null rootView is reported by name here, because the cast below would accept null and
        // produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not an InfinitePagerIndicator.
        return new PagerIndicatorBinding2((InfinitePagerIndicator) rootView);
    }
}
