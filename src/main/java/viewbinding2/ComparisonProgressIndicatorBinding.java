/*
 * View binding for a layout whose root is itself a CircularProgressIndicator: inflate builds the
 * layout and delegates to bind, which exposes that single view both through getRoot and the
 * indicator field.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import resources.LayoutIds;

public final class ComparisonProgressIndicatorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CircularProgressIndicator rootView;

    @NonNull
    public final CircularProgressIndicator indicator;

    private ComparisonProgressIndicatorBinding(@NonNull CircularProgressIndicator rootView, @NonNull CircularProgressIndicator indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public CircularProgressIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static ComparisonProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params only and makes
        // inflate return the indicator itself rather than the parent.
        View root = inflater.inflate(LayoutIds.comparisonProgressIndicator, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComparisonProgressIndicatorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the indicator, so no child lookup is made; a root of any other type fails
        // here with ClassCastException.
        CircularProgressIndicator indicator = (CircularProgressIndicator) rootView;

        return new ComparisonProgressIndicatorBinding((CircularProgressIndicator) rootView,
                indicator);
    }

}
