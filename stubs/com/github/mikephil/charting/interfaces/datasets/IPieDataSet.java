// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the pie data set seen by charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet {
    boolean isVisible();

    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    /** Gap between slices, in pixels. */
    float getSliceSpace();

    /** How far a highlighted slice grows beyond the normal radius, in pixels. */
    float getSelectionShift();

    int getColor(int index);
}
