/*
 * Binds the comparison layout: a ConstraintLayout root with a ComparisonProgressIndicatorView
 * between two included legend layouts. Each include is found by id as a plain View and then passed
 * to LegendBinding.bind, so the result nests two LegendBinding objects. Lookups run first
 * indicator, then comparison indicator, then second indicator, and the first absent one stops
 * binding with an exception naming its id.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.merchants.presentation.analytics.currentmonth.ComparisonProgressIndicatorView;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComparisonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LegendBinding firstIndicatorBinding;

    @NonNull
    public final ComparisonProgressIndicatorView comparisonIndicator;

    @NonNull
    public final LegendBinding secondIndicatorBinding;

    private ComparisonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LegendBinding firstIndicatorBinding,
                              @NonNull ComparisonProgressIndicatorView comparisonIndicator,
                              @NonNull LegendBinding secondIndicatorBinding) {
        this.root = rootView;
        this.firstIndicatorBinding = firstIndicatorBinding;
        this.comparisonIndicator = comparisonIndicator;
        this.secondIndicatorBinding = secondIndicatorBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComparisonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comparison, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComparisonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_indicator;
            View firstIndicatorBinding = ViewBindings.findChildViewById(rootView, id);
            if (firstIndicatorBinding == null) {
                break missingId;
            }
            // The first legend is bound right after it is found, before the comparison indicator
            // is checked, so any failure inside LegendBinding.bind surfaces before this method
            // checks the later ids.
            LegendBinding binding = LegendBinding.bind(firstIndicatorBinding);

            id = R.id.comparison_indicator;
            ComparisonProgressIndicatorView comparisonIndicator = ViewBindings.findChildViewById(rootView, id);
            if (comparisonIndicator == null) {
                break missingId;
            }

            id = R.id.second_indicator;
            View secondIndicatorBinding = ViewBindings.findChildViewById(rootView, id);
            if (secondIndicatorBinding == null) {
                break missingId;
            }
            // binding_ is the second legend's binding; both legend bindings go to the constructor
            // in layout order, first then second.
            LegendBinding binding_ = LegendBinding.bind(secondIndicatorBinding);

            return new ComparisonBinding((ConstraintLayout) rootView, binding, comparisonIndicator,
                    binding_);
        }
        // Reached only through a break; id names the include or view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
