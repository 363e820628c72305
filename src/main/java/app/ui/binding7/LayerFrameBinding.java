/*
 * View binding for a LayerView root. bind finds a FrameLayout by the container id, exposes it as
 * frame, and keeps the root for getRoot.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class LayerFrameBinding implements ViewBinding {
  private final LayerView rootView;

  public final FrameLayout frame;

  private LayerFrameBinding(LayerView rootView, FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  public LayerView getRoot() {
    return rootView;
  }

  public static LayerFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true, so
    // parent may be null otherwise.
    View root = inflater.inflate(LayoutIds.layer_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayerFrameBinding bind(View rootView) {
    // A missing required view leaves the block and reports its id.
    int id;
    missingId: {
      // The field is named frame but is looked up with the container id.
      id = ViewIds.container;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Casting after the lookup means a missing container is reported before a wrong root type
      // can surface.
      return new LayerFrameBinding((LayerView) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
