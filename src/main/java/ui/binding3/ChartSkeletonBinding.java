/*
 * Binds a chart section whose root is a SkeletonLoaderView holding a header, a LayerView and a
 * chart view. There is no inflate method, so the view must already exist, as in
 * AccountsScreenBinding.bind, which passes its chartSection child here. A missing child ends bind
 * with a NullPointerException naming the first missing id in lookup order.
 */
package ui.binding3;

import android.view.View;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.merchants.presentation.analytics.currentmonth.CurrentMonthChartView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;
import app.ui.shimmer.LinearButtonTextBinding;

public final class ChartSkeletonBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final LinearButtonTextBinding header;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final CurrentMonthChartView chart;

  /**
   * Same object as rootView; bind assigns both from the one cast root.
   */
  @NonNull
  public final SkeletonLoaderView root;

  private ChartSkeletonBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull LinearButtonTextBinding header, @NonNull LayerView overlay,
      @NonNull CurrentMonthChartView chart, @NonNull SkeletonLoaderView root) {
    this.rootView = rootView;
    this.header = header;
    this.overlay = overlay;
    this.chart = chart;
    this.root = root;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from LinearButtonTextBinding.bind propagates from here before chartLayer and
      // chart are looked up.
      LinearButtonTextBinding headerBinding = LinearButtonTextBinding.bind(header);

      // The overlay field is read from id chartLayer, so a rename on either side must be matched
      // on the other.
      id = R.id.chartLayer;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.chart;
      CurrentMonthChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // No id is set for the root, so a root of the wrong class gives ClassCastException, not the
      // missing-id message.
      SkeletonLoaderView root = (SkeletonLoaderView) rootView;

      return new ChartSkeletonBinding((SkeletonLoaderView) rootView, headerBinding, overlay, chart,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
