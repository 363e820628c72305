/*
 * Binds the six child views of the layer-barrier layout into typed fields, two of them LayerView
 * instances. inflate attaches the layout directly into the supplied parent and then binds that
 * parent, so getRoot returns the parent rather than a view created by the layout. bind fails fast
 * with the resource name of the first id it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerBarrierBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LayerView layerEnd;

  @NonNull
  public final LayerView layerStart;

  @NonNull
  public final TextView title;

  private LayerBarrierBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView caption, @NonNull AppCompatImageView icon, @NonNull LayerView layerEnd,
      @NonNull LayerView layerStart, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.caption = caption;
    this.icon = icon;
    this.layerEnd = layerEnd;
    this.layerStart = layerStart;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerBarrierBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message can name the missing id.
    int id;
    missingId: {
      id = ViewIds.layerRowBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.layerRowCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Shares ViewIds.leadingView with the badge image in ContentCardBinding; here the view must
      // be a LayerView, and a view of another type makes this assignment throw ClassCastException.
      id = ViewIds.leadingView;
      LayerView layerStart = ViewBindings.findChildViewById(rootView, id);
      if (layerStart == null) {
        break missingId;
      }

      id = ViewIds.layerRowIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.layerRowEnd;
      LayerView layerEnd = ViewBindings.findChildViewById(rootView, id);
      if (layerEnd == null) {
        break missingId;
      }

      id = ViewIds.layerRowTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayerBarrierBinding(rootView, barrier, caption, icon, layerEnd, layerStart,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayerBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard is needed because the two-argument inflate below must have a real parent to
    // attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is then run on
    // parent and the lookups search its children.
    inflater.inflate(LayoutIds.layerBarrier, parent);
    return LayerBarrierBinding.bind(parent);
  }
}
