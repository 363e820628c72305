/*
 * Gives typed access to a ConstraintLayout that holds a FragmentContainerView and a ToolbarView,
 * built from LayoutIds.toolbarFragment. It uses the same child ids, ResourceIds.fragmentContainer
 * and ResourceIds.toolbar, as the constraint and linear toolbar bindings, and differs from them
 * only in the layout it inflates. bind throws a NullPointerException naming the first of the two
 * ids not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.toolbar.ToolbarView;

public final class ToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ToolbarView toolbar;

  private ToolbarFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container, @NonNull ToolbarView toolbar) {
    this.root = root;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself. parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.toolbarFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The container is looked up first, so it is the one named when both children are absent.
    missingId: {
      id = ResourceIds.fragmentContainer;
      FragmentContainerView container = (FragmentContainerView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarView toolbar = (ToolbarView) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with both children found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ToolbarFragmentBinding((ConstraintLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
