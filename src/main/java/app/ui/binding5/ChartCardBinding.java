/*
 * Binds a card layout rooted at a ConstraintLayout with three required children: a title text, a
 * DrilldownChart and a value text. inflate creates the card unattached, adds it to the parent only
 * on request, then passes the card root to bind. bind checks the children in title, chart, value
 * order and keeps them in final fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.drilldown.chart.DrilldownChart;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChartCardBinding implements ViewBinding {
    public final DrilldownChart chart;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    private final ConstraintLayout root;

    private ChartCardBinding(ConstraintLayout constraintLayout, AppCompatTextView titleTextView, DrilldownChart drilldownChart, AppCompatTextView valueTextView) {
        this.root = constraintLayout;
        this.titleText = titleTextView;
        this.chart = drilldownChart;
        this.valueText = valueTextView;
    }

    public static ChartCardBinding bind(View view) {
        // i is reassigned before each lookup, so when the chart is missing the exception names
        // ViewIds.chart even though the title was found.
        int i = ViewIds.chart_title;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = ViewIds.chart;
            DrilldownChart drilldownChart = (DrilldownChart) ViewBindings.findChildViewById(view, i);
            if (drilldownChart != null) {
                i = ViewIds.value_text;
                AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (valueTextView != null) {
                    return new ChartCardBinding((ConstraintLayout) view, titleTextView, drilldownChart, valueTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChartCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the card out of the parent until addView; the parent still supplies
        // layout parameters for the inflated root.
        View inflate = layoutInflater.inflate(LayoutIds.item_chart_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
