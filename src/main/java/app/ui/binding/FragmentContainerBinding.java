/*
 * Binds the fragment container layout, whose CoordinatorLayout root holds a FragmentContainerView
 * and a toolbar. inflate loads the layout without attaching it and hands the root to bind. bind
 * checks the two children in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import ge.bog.designsystem.components.toolbar.ToolbarView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the cast root view for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentContainerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. The root
    // is added manually when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentContainerBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragmentContainerView, toolbarView);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
