/*
 * Wraps the drilldown chart layout, a ConstraintLayout root holding a title, a chart and a
 * subtitle. inflate builds a detached root, attaches it only when the flag is true, and binds the
 * root it created. bind resolves the three children in order, then casts the root and constructs
 * the binding. A missing child raises an exception that names it by resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.drilldown.chart.DrilldownChart;

public final class DrilldownChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final DrilldownChart chart;

  @NonNull
  public final AppCompatTextView subtitleText;

  private DrilldownChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull DrilldownChart chart,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.chart = chart;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrilldownChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not parent, which lets
    // bind receive the new view while parent still shapes its layout params.
    View root = inflater.inflate(LayoutIds.drilldown_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrilldownChartBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the child that could not
    // be found.
    missingId: {
      id = ViewIds.chart_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.chart_view;
      // A view with this id that is not a DrilldownChart throws ClassCastException at this
      // assignment, not the missing-view error.
      DrilldownChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.chart_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as ClassCastException and only when the children exist.
      return new DrilldownChartBinding((ConstraintLayout) rootView, titleText, chart, subtitleText);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
