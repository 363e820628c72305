/*
 * Binds a layout made of a single DrilldownChart root; there are no child lookups, and chart and
 * root hold the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.drilldown.chart.DrilldownChart;

import java.util.Objects;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class DrilldownChartBinding2 implements ViewBinding {
    public final DrilldownChart chart;

    private final DrilldownChart root;

    private DrilldownChartBinding2(DrilldownChart rootChart, DrilldownChart drilldownChart) {
        this.root = rootChart;
        this.chart = drilldownChart;
    }

    public static DrilldownChartBinding2 bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Casting the root is the only check beyond null; a root of any other type throws
        // ClassCastException.
        DrilldownChart drilldownChart = (DrilldownChart) view;
        return new DrilldownChartBinding2(drilldownChart, drilldownChart);
    }

    public static DrilldownChartBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the parent receives the chart; with false the caller must
        // add getRoot to a hierarchy itself.
        View inflate = layoutInflater.inflate(LayoutIds.item_drilldown_chart, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public DrilldownChart getRoot() {
        return this.root;
    }
}
