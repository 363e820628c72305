/*
 * Gives typed access to a ConstraintLayout that holds a ToolbarView and a FragmentContainerView.
 * inflate builds LayoutIds.toolbarConstraint and forwards the root to bind. bind finds both
 * children by id, or throws a NullPointerException naming the first missing one. Both fields are
 * final, so a binding always refers to the same two views.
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

public final class ToolbarConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ToolbarView toolbar;

  private ToolbarConstraintBinding(@NonNull ConstraintLayout root,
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
  public static ToolbarConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the root is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.toolbarConstraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarConstraintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The container is checked before the toolbar, so a layout lacking both reports
    // ResourceIds.fragmentContainer.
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

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ToolbarConstraintBinding((ConstraintLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
