/*
 * View binding for a layer layout. inflate builds the view tree, and bind finds the EmptyWidget
 * child by id and returns a binding holding the LayerView root and that widget.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class EmptyStateBinding implements ViewBinding {
  private final LayerView rootView;

  public final EmptyWidget emptyWidget;

  private EmptyStateBinding(LayerView rootView, EmptyWidget emptyWidget) {
    this.rootView = rootView;
    this.emptyWidget = emptyWidget;
  }

  @Override
  public LayerView getRoot() {
    return rootView;
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root by hand attaches it at most once, and only
    // when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.layer_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyStateBinding bind(View rootView) {
    // A missing required view leaves the block and reports its id.
    int id;
    missingId: {
      id = ViewIds.emptyView;
      EmptyWidget emptyWidget = (EmptyWidget) ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      return new EmptyStateBinding((LayerView) rootView, emptyWidget);
    }
    // The resource name of the failed id makes the exception message point at the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
