package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The layout is a single ScrollingPagerIndicator with no children, so the binding keeps only the
 * root.
 */
public final class PagerIndicatorBinding2 implements ViewBinding {
    @NonNull
    private final ScrollingPagerIndicator rootView;

    private PagerIndicatorBinding2(@NonNull ScrollingPagerIndicator rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollingPagerIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the indicator itself is returned; it is added to
        // parent only when attachToParent is true, and parent must then be non-null.
        @NonNull View root = inflater.inflate(LayoutIds.pagerIndicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerIndicatorBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a ScrollingPagerIndicator.
        return new PagerIndicatorBinding2((ScrollingPagerIndicator) rootView);
    }
}
